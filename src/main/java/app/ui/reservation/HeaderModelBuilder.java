/*
 * Chainable setters for HeaderModel: the required header and the model id.
 */
package app.ui.reservation;

import androidx.annotation.NonNull;

import reservation.ui.model.ReservationListItem;

public interface HeaderModelBuilder {
  HeaderModelBuilder setHeader(@NonNull ReservationListItem.Header header);
  HeaderModelBuilder setIds(Number... ids);
}
