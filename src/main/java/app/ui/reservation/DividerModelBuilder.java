/*
 * Chainable builder view of DividerModel that exposes only id assignment.
 */
package app.ui.reservation;

public interface DividerModelBuilder {
  DividerModelBuilder setIds(Number... ids);
}
