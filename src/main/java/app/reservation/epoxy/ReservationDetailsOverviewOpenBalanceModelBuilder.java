/*
 * Chaining setters for an open-balance row model: modelKey sets its identity, item supplies the
 * required OpenBalanceDisplay, and onAction supplies an optional callback that receives
 * OverviewAction values from the clickable card.
 */
package app.reservation.epoxy;

import androidx.annotation.NonNull;

import app.reservation.overview.OpenBalanceDisplay;
import app.reservation.overview.OverviewAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface ReservationDetailsOverviewOpenBalanceModelBuilder {

    ReservationDetailsOverviewOpenBalanceModelBuilder modelKey(CharSequence key);

    ReservationDetailsOverviewOpenBalanceModelBuilder onAction(Function1<? super OverviewAction, Unit> onAction);

    ReservationDetailsOverviewOpenBalanceModelBuilder item(@NonNull OpenBalanceDisplay item);
}
