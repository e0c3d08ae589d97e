/*
 * The divider's only setter is its id, built from a sequence of numbers.
 */
package app.torbero.view;

public interface DividerModelBuilder {

    DividerModelBuilder withIds(Number... ids);
}
