package addreservation

import app.checkin4.ReservationRequest
import app.reservation.usecase2.ReservationPreview

/**
 * The request and preview that the add-reservation flow collects, shared between its screens;
 * either may arrive first.
 */
data class AddReservationFlowData(
    val reservationRequest: ReservationRequest? = null,
    val reservationPreview: ReservationPreview? = null,
)
