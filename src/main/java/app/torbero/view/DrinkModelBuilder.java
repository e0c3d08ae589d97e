/*
 * Chainable setters for a drink row: the required display, a text used only as the id, an
 * info-click callback, and a callback that receives an OrderItem.
 */
package app.torbero.view;

import androidx.annotation.NonNull;

import app.foodorder.DrinkDisplay;
import app.foodorder.OrderItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface DrinkModelBuilder {

    DrinkModelBuilder drink(@NonNull DrinkDisplay drink);

    DrinkModelBuilder title(CharSequence title);

    DrinkModelBuilder onClick(Function0<Unit> listener);

    DrinkModelBuilder onSelectionChanged(Function1<? super OrderItem, Unit> listener);
}
