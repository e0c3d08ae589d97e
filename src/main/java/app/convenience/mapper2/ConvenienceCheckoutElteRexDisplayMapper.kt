package app.convenience.mapper2

import app.convenience2.ConvenienceData
import app.convenience2.ConvenienceElteRexDisplay
import app.elterex.mapper.ElteRexDisplayMapper
import com.ralretia.app.domain.reservation.model.keep.ReservationID
import app.feedback.model.ElteRexState
import app.feedback.model.StayEventType
import oblanor.feedback.OblanorElteRexForm

class ConvenienceCheckoutElteRexDisplayMapper(
    private val feedbackMapper: ElteRexDisplayMapper
) {
    suspend fun map(
        form: OblanorElteRexForm,
        reservationID: ReservationID
    ): ConvenienceData<ConvenienceElteRexDisplay> {
        // No options are passed, unlike checkin. The cast throws if the result is not a
        // ElteRex.
        val feedbackState = feedbackMapper.map(
            form = form,
            type = StayEventType.CHECKOUT_FAILED,
        ) as ElteRexState.ElteRexForm

        val display = ConvenienceElteRexDisplay(
            elteRex = feedbackState,
            reservationId = reservationID
        )

        // The feedback card is shown loaded.
        return ConvenienceData(display, isLoading = false)
    }
}
