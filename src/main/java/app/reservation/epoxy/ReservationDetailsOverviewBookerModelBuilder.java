/*
 * Chaining setters for a booker row model: modelKey sets its identity and item supplies the
 * required, non-null BookerDisplay.
 */
package app.reservation.epoxy;

import androidx.annotation.NonNull;

import app.reservation.overview.BookerDisplay;

public interface ReservationDetailsOverviewBookerModelBuilder {

    ReservationDetailsOverviewBookerModelBuilder modelKey(CharSequence key);

    ReservationDetailsOverviewBookerModelBuilder item(@NonNull BookerDisplay item);
}
