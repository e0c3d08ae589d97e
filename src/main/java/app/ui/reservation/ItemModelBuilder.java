/*
 * Chainable setters that a controller uses to configure an ItemModel: the required reservation
 * item, an optional Kotlin click callback that takes the click info, and the model id.
 */
package app.ui.reservation;

import androidx.annotation.NonNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import reservation.ui.model.ReservationListItem;
import reservation.ui.model.ReservationMultiSegmentClickInfo;

public interface ItemModelBuilder {
  ItemModelBuilder setItem(@NonNull ReservationListItem.Reservation item);
  ItemModelBuilder setClickListener(Function1<? super ReservationMultiSegmentClickInfo, Unit> clickListener);
  ItemModelBuilder setIds(Number... ids);
}
