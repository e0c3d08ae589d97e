/*
 * Fluent setter contract for the header model; each call returns the builder so setDisplay and
 * withIds can chain.
 */
package app.torbero.views;

import androidx.annotation.NonNull;

import app.fnb.orderdisplay.DisplayItem;

public interface TorbeRoRecentOrderHeaderModelBuilder {
  TorbeRoRecentOrderHeaderModelBuilder setDisplay(@NonNull DisplayItem.Header display);

  TorbeRoRecentOrderHeaderModelBuilder withIds(Number... ids);
}
