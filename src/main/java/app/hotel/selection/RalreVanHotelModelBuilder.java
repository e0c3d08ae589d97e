/*
 * Chained setters for the hotel row. setHotel is needed before adding, while setListener is
 * optional and accepts null to mean no callback.
 */
package app.hotel.selection;

import androidx.annotation.NonNull;

import app.torbero.switching.TorbeRoSwitchInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface RalreVanHotelModelBuilder {
  RalreVanHotelModelBuilder setIds(Number... arg0);

  RalreVanHotelModelBuilder setHotel(@NonNull TorbeRoSwitchInfo hotel);

  RalreVanHotelModelBuilder setListener(Function1<? super TorbeRoSwitchInfo, Unit> listener);
}
