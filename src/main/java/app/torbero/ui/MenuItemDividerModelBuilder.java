package app.torbero.ui;

/**
 * Builder methods of {@link MenuItemDividerModel}.
 */
public interface MenuItemDividerModelBuilder {
    /**
     * Set an ID for this model.
     */
    MenuItemDividerModelBuilder setId(CharSequence id);
}
