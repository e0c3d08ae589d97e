/*
 * Display fields for one reservation, where overviewId may be null and reservationId is always
 * required.
 */
package app.reservation.ui2

import com.ralretia.app.domain.reservation.model.keep.ReservationID

data class ReservationDisplay(
    val overviewId: ReservationID?,
    val reservationId: ReservationID,

    val isMultiSegment: Boolean,
    val isReserved: Boolean,

    val day: String,
    val monthYear: String,
    val nights: String,

    val hotel: String
)
