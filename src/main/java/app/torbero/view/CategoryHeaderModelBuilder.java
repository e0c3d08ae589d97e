/*
 * Chainable setters for a header model: the required display, and a text used only as its id.
 */
package app.torbero.view;

import androidx.annotation.NonNull;

import app.foodorder.CategoryListHeaderDisplay;

public interface CategoryHeaderModelBuilder {

    CategoryHeaderModelBuilder category(@NonNull CategoryListHeaderDisplay category);

    CategoryHeaderModelBuilder title(CharSequence title);
}
