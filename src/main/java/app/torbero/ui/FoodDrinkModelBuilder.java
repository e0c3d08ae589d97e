package app.torbero.ui;

import androidx.annotation.NonNull;

import bu.TorbeRoOrderMenuFoodDrinkDisplay;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Builder methods of {@link FoodDrinkModel}.
 */
public interface FoodDrinkModelBuilder {
    /**
     * Set an ID for this model.
     */
    FoodDrinkModelBuilder setId(CharSequence id);

    /**
     * Required before adding to a controller; null is rejected. The click listener is optional.
     */
    FoodDrinkModelBuilder setDisplay(@NonNull TorbeRoOrderMenuFoodDrinkDisplay display);

    /**
     * Sets the listener that the view calls when its item is clicked.
     */
    FoodDrinkModelBuilder setClickListener(Function1<? super String, Unit> clickListener);
}
