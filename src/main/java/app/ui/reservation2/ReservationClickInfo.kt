/*
 * Bundles the ids, flags and color of a reservation click; overviewId and color may be null.
 */
package app.ui.reservation2

import com.ralretia.app.domain.reservation.model.keep.ReservationID

data class ReservationClickInfo(val overviewId: ReservationID?, val reservationId: ReservationID, val isMultiSegment: Boolean, val isReserved: Boolean, val color: Int?)
