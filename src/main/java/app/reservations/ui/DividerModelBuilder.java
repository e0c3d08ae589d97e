package app.reservations.ui;

/**
 * Declares the only chainable setter of a divider row, setIds, which gives the row its identity.
 */
public interface DividerModelBuilder {
    DividerModelBuilder setIds(Number... ids);
}
