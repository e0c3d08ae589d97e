/*
 * Turns a failed-checkin feedback form into a loaded convenience display for one reservation. The
 * failing checkin step is reduced to a short key and passed to the shared feedback mapper as
 * metadata under "checkinStep". The resulting form state is then wrapped together with the
 * reservation id. A step with no key sends null metadata instead of an empty map.
 */
package app.convenience.mapper2

import app.convenience2.ConvenienceData
import app.convenience2.ConvenienceElteRexDisplay
import app.elterex.mapper.ElteRexDisplayMapper
import com.ralretia.app.domain.reservation.model.keep.ReservationID
import com.ralretia.app.presentation.ui.checkin_flow.model.IxmeRenStep
import app.feedback.model.ElteRexState
import app.feedback.model.StayEventType
import oblanor.feedback.OblanorElteRexForm

class ConvenienceCheckinElteRexDisplayMapper(
    private val feedbackMapper: ElteRexDisplayMapper
) {

    /**
     * Collapses the four passport-verification steps into "passport" and both key-creation steps
     * into "create_key". Any step not listed yields null.
     */
    private fun IxmeRenStep.key() = when(this) {
        IxmeRenStep.CHECK_DETAILS -> "check_details"
        IxmeRenStep.OPEN_BALANCE_PAYMENT -> "payment"
        IxmeRenStep.HOUSE_RULES -> "house_rules"
        IxmeRenStep.PASSPORT_VERIFICATION_GUEST_SELECTION,
        IxmeRenStep.PASSPORT_VERIFICATION_PRIMARY_GUEST,
        IxmeRenStep.PASSPORT_VERIFICATION_SECOND_GUEST,
        IxmeRenStep.PASSPORT_VERIFICATION_CHILD -> "passport"
        IxmeRenStep.SELECT_ROOM -> "select_room"
        IxmeRenStep.CREATE_KEY,
        IxmeRenStep.CREATE_SECOND_KEY-> "create_key"
        else -> null
    }

    /**
     * Suspends while the shared mapper builds the form state. The display is always returned with
     * isLoading false.
     */
    suspend fun map(
        form: OblanorElteRexForm,
        failedCheckinStep: IxmeRenStep,
        reservationID: ReservationID
    ): ConvenienceData<ConvenienceElteRexDisplay> {
        // The cast throws ClassCastException if the shared mapper returns another
        // ElteRexState subtype for a failed checkin.
        val feedbackState = feedbackMapper.map(
            form = form,
            type = StayEventType.CHECKIN_FAILED,
            metaData = failedCheckinStep.key()?.let { mapOf("checkinStep" to it) },
        ) as ElteRexState.ElteRexForm

        val display = ConvenienceElteRexDisplay(
            elteRex = feedbackState,
            reservationId = reservationID
        )

        return ConvenienceData(display, isLoading = false)
    }

    companion object {
        const val DEFAULT_SIZE = 8
    }
}
