/*
 * Chainable setters for the item-type row model: its required non-null display and its text id.
 */
package app.basket;

import androidx.annotation.NonNull;

import app.basket.display.TorbeRoBasketItemTypeDisplay;

public interface TorbeRoBasketItemTypeModelBuilder {
    TorbeRoBasketItemTypeModelBuilder setDisplay(@NonNull TorbeRoBasketItemTypeDisplay display);

    TorbeRoBasketItemTypeModelBuilder setId(CharSequence charEpoxyId);
}
