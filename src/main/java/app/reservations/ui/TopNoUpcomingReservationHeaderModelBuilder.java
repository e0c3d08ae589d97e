/*
 * Declares the chainable setters of the no-upcoming-reservation top row: header is required,
 * onPrimaryAction and onSecondaryAction are optional no-argument callbacks, and setIds gives the
 * row its identity.
 */
package app.reservations.ui;

import androidx.annotation.NonNull;

import app.ui.reservation2.ReservationListHeader;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface TopNoUpcomingReservationHeaderModelBuilder {
    TopNoUpcomingReservationHeaderModelBuilder header(
            @NonNull ReservationListHeader .NoUpcomingReservationTopHeader header);

    TopNoUpcomingReservationHeaderModelBuilder onPrimaryAction(
            Function0<Unit> onPrimaryAction);

    TopNoUpcomingReservationHeaderModelBuilder onSecondaryAction(
            Function0<Unit> onSecondaryAction);

    TopNoUpcomingReservationHeaderModelBuilder setIds(Number... ids);
}
