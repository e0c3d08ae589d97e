/*
 * Declares the chainable setters that configure a MenuCategoriesHeaderModel. Each setter returns
 * the builder, and MenuCategoriesHeaderModel implements all of them with its own type as the
 * return type.
 */
package app.torbero.ui;

import androidx.annotation.NonNull;

import bu.TorbeRoOrderMenuCategoriesHeaderDisplay;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Builder methods of {@link MenuCategoriesHeaderModel}.
 */
public interface MenuCategoriesHeaderModelBuilder {
    MenuCategoriesHeaderModelBuilder setCategoriesListener(Function1<? super List<String>, Unit> categoriesListener);

    /**
     * The implementation throws IllegalArgumentException on null, and addTo needs this value to
     * have been set.
     */
    MenuCategoriesHeaderModelBuilder setDisplay(@NonNull TorbeRoOrderMenuCategoriesHeaderDisplay display);

    MenuCategoriesHeaderModelBuilder setHeaderListener(Function1<? super String, Unit> headerListener);

    MenuCategoriesHeaderModelBuilder setItemListener(Function1<? super DisplayBinder, Unit> itemListener);

    /**
     * Set an ID for this model.
     */
    MenuCategoriesHeaderModelBuilder setId(CharSequence id);
}
