/*
 * Fluent setter contract for the footer model: each method returns the builder so calls chain, and
 * TorbeRoRecentOrderFooterModel narrows the return types to itself.
 */
package app.torbero.views;

import androidx.annotation.NonNull;

import app.fnb.orderdisplay.DisplayItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface TorbeRoRecentOrderFooterModelBuilder {
  TorbeRoRecentOrderFooterModelBuilder withIds(Number... ids);

  TorbeRoRecentOrderFooterModelBuilder setDisplay(@NonNull DisplayItem.Footer display);

  TorbeRoRecentOrderFooterModelBuilder setClickListener(
      Function0<Unit> onClickViewMoreClicked);
}
