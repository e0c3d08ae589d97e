/*
 * Pairs an ElteRex form with a reservation ID in one display value.
 */
package app.convenience2

import app.feedback.model.ElteRexState.ElteRexForm
import com.ralretia.app.domain.reservation.model.keep.ReservationID

data class ConvenienceElteRexDisplay(
        val elteRex: ElteRexForm,
        val reservationId: ReservationID
)
