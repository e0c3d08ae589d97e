/*
 * Fluent setter contract for the order model; each call returns the builder, and the listener
 * receives two String arguments.
 */
package app.torbero.views;

import androidx.annotation.NonNull;

import app.fnb.orderdisplay.DisplayItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public interface TorbeRoRecentOrderViewModelBuilder {
  TorbeRoRecentOrderViewModelBuilder withIds(Number... ids);

  TorbeRoRecentOrderViewModelBuilder setDisplay(@NonNull DisplayItem.Order display);

  TorbeRoRecentOrderViewModelBuilder setChangeListener(
      Function2<? super String, ? super String, Unit> onOrderChanged);
}
