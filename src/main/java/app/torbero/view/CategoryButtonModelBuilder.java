/*
 * Lists the chainable setters for a category button model: the required display, an id built from
 * numbers, and the click callback, each returning the builder.
 */
package app.torbero.view;

import androidx.annotation.NonNull;

import app.foodorder.CategoryButtonDisplay;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface CategoryButtonModelBuilder {

    CategoryButtonModelBuilder category(@NonNull CategoryButtonDisplay category);

    CategoryButtonModelBuilder withIds(Number... ids);

    CategoryButtonModelBuilder onTextChanged(Function1<? super String, Unit> listener);
}
