/*
 * Declares the chainable setters of the top header row: header is required, onClick takes a
 * callback of ReservationClickInfo, onAction takes a no-argument callback, and setIds sets the row
 * identity.
 */
package app.reservations.ui;

import androidx.annotation.NonNull;

import app.ui.reservation2.ReservationClickInfo;
import app.ui.reservation2.ReservationListHeader;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface TopHeaderModelBuilder {
    TopHeaderModelBuilder header(
            @NonNull ReservationListHeader.ReservationTopHeader header);

    TopHeaderModelBuilder onClick(
            Function1<? super ReservationClickInfo, Unit> onClick);

    TopHeaderModelBuilder onAction(Function0<Unit> onAction);

    TopHeaderModelBuilder setIds(Number... ids);
}
