/*
 * Chaining setters for a cancel row model: modelKey sets its identity, item supplies the required
 * CancelDisplay, and onAction supplies an optional callback that receives OverviewAction values
 * from the view.
 */
package app.reservation.epoxy;

import androidx.annotation.NonNull;

import app.reservation.overview.CancelDisplay;
import app.reservation.overview.OverviewAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface ReservationDetailsOverviewCancelModelBuilder {

    ReservationDetailsOverviewCancelModelBuilder modelKey(CharSequence key);

    ReservationDetailsOverviewCancelModelBuilder onAction(Function1<? super OverviewAction, Unit> onAction);

    ReservationDetailsOverviewCancelModelBuilder item(@NonNull CancelDisplay item);
}
