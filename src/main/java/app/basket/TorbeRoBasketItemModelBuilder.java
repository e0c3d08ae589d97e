/*
 * Chainable setters for the basket order row model: its text id, an optional text listener, and
 * the display value, which must be non-null.
 */
package app.basket;

import androidx.annotation.NonNull;

import app.basket.display.TorbeRoBasketOrderItemDisplay;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface TorbeRoBasketItemModelBuilder {
  TorbeRoBasketItemModelBuilder setId(CharSequence charEpoxyId);

  TorbeRoBasketItemModelBuilder setTextListener(Function1<? super String, Unit> textListener);

  TorbeRoBasketItemModelBuilder setDisplay(@NonNull TorbeRoBasketOrderItemDisplay display);
}
