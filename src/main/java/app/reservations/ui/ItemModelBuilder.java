/*
 * Lists the chainable setters of a reservation item row: item supplies the required reservation
 * header, onClick an optional callback of ReservationClickInfo, and setIds the row identity.
 */
package app.reservations.ui;

import androidx.annotation.NonNull;

import app.ui.reservation2.ReservationClickInfo;
import app.ui.reservation2.ReservationListHeader;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface ItemModelBuilder {
    ItemModelBuilder onClick(
            Function1<? super ReservationClickInfo, Unit> onClick);

    ItemModelBuilder item(@NonNull ReservationListHeader.ReservationHeader item);

    ItemModelBuilder setIds(Number... ids);
}
