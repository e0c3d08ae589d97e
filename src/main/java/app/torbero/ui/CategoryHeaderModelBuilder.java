package app.torbero.ui;

import androidx.annotation.NonNull;

import bu.TorbeRoOrderMenuCategoryHeaderDisplay;

/**
 * Builder methods of {@link CategoryHeaderModel}.
 */
public interface CategoryHeaderModelBuilder {
    /**
     * Set an ID for this model.
     */
    CategoryHeaderModelBuilder setId(CharSequence id);

    /**
     * Required before the model is added to a controller; null is rejected.
     */
    CategoryHeaderModelBuilder setDisplay(@NonNull TorbeRoOrderMenuCategoryHeaderDisplay display);
}
