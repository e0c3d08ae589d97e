package app.convenience.mapper2

import app.convenience2.ConvenienceData
import app.convenience2.ConvenienceElteRexDisplay
import app.elterex.mapper.ElteRexDisplayMapper
import com.ralretia.app.domain.reservation.model.keep.ReservationID
import com.ralretia.app.presentation.ui.elterex.model.ElteRexDisplay
import app.feedback.model.StayEventType
import oblanor.feedback.OblanorElteRexForm

internal class ConvenienceCheckoutElteRexDisplayMapper(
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
            stayEventType = StayEventType.CHECKOUT_FAILED,
        ) as ElteRexDisplay.ElteRex

        val display = ConvenienceElteRexDisplay(
            elteRexState = feedbackState,
            reservationID = reservationID
        )

        // Feedback cards are never shown as warnings.
        return ConvenienceData(display, isWarning = false)
    }
}
