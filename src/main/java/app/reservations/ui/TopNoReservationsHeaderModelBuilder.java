/*
 * Declares the chainable setters of the no-reservations top row: header is required,
 * onPrimaryAction and onSecondaryAction are optional no-argument callbacks, and setIds sets the
 * row identity.
 */
package app.reservations.ui;

import androidx.annotation.NonNull;

import app.ui.reservation2.ReservationListHeader;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface TopNoReservationsHeaderModelBuilder {
    TopNoReservationsHeaderModelBuilder header(
            @NonNull ReservationListHeader .NoReservationsTopHeader header);

    TopNoReservationsHeaderModelBuilder onPrimaryAction(
            Function0<Unit> onPrimaryAction);

    TopNoReservationsHeaderModelBuilder onSecondaryAction(
            Function0<Unit> onSecondaryAction);

    TopNoReservationsHeaderModelBuilder setIds(Number... ids);
}
