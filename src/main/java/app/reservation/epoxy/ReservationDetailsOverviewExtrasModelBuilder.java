/*
 * Chaining setters for an extras row model: modelKey sets its identity, item supplies the required
 * ExtrasDisplay, and onAction supplies an optional callback that receives OverviewAction values
 * from the row.
 */
package app.reservation.epoxy;

import androidx.annotation.NonNull;

import app.reservation.overview.ExtrasDisplay;
import app.reservation.overview.OverviewAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface ReservationDetailsOverviewExtrasModelBuilder {

    ReservationDetailsOverviewExtrasModelBuilder modelKey(CharSequence key);

    ReservationDetailsOverviewExtrasModelBuilder onAction(Function1<? super OverviewAction, Unit> onAction);

    ReservationDetailsOverviewExtrasModelBuilder item(@NonNull ExtrasDisplay item);
}
