/*
 * Exposes the chainable setters of a category header row: setHeader supplies the required header
 * and setIds sets the row identity.
 */
package app.reservations.ui;

import androidx.annotation.NonNull;

import app.ui.reservation2.ReservationListHeader;

public interface CategoryHeaderModelBuilder {
    CategoryHeaderModelBuilder setHeader(@NonNull ReservationListHeader .CategoryHeader header);

    CategoryHeaderModelBuilder setIds(Number... ids);
}
