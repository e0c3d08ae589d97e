/*
 * Chaining setters for a modify-booking row model: modelKey sets its identity, item supplies the
 * required ModifyBookingDisplay, and onAction supplies an optional callback that receives
 * OverviewAction values from the card.
 */
package app.reservation.epoxy;

import androidx.annotation.NonNull;

import app.reservation.overview.ModifyBookingDisplay;
import app.reservation.overview.OverviewAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface ReservationDetailsOverviewModifyModelBuilder {

    ReservationDetailsOverviewModifyModelBuilder modelKey(CharSequence key);

    ReservationDetailsOverviewModifyModelBuilder onAction(Function1<? super OverviewAction, Unit> onAction);

    ReservationDetailsOverviewModifyModelBuilder item(@NonNull ModifyBookingDisplay item);
}
