/*
 * Chainable setters for a food row: a text used only as the id, an info callback, a callback that
 * receives an OrderItem, and the required display.
 */
package app.torbero.view;

import androidx.annotation.NonNull;

import app.foodorder.FoodDisplay;
import app.foodorder.OrderItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface FoodModelBuilder {

    FoodModelBuilder title(CharSequence title);

    FoodModelBuilder onClick(Function0<Unit> listener);

    FoodModelBuilder onSelectionChanged(Function1<? super OrderItem, Unit> listener);

    FoodModelBuilder food(@NonNull FoodDisplay food);
}
