/*
 * Lists each reservation action as a sealed hierarchy, so an exhaustive when over
 * ReservationAction must cover every case; most variants carry the data needed to act on them.
 */
package app.convenience2

import app.convenience.model.ConvenienceAlert
import app.convenience.model.ReservationNavigationAction
import app.feedback.model.ElteRexResult
import app.feedback.model.ElteRexState
import com.ralretia.app.domain.reservation.model.keep.ReservationID

sealed class ReservationAction {
    data class CloseAlert(val alert: ConvenienceAlert) : ReservationAction()
    data class InvalidCardTap(val trackingKey: String) : ReservationAction()
    /**
     * params is nullable here, whereas a button's trackingParams is never null.
     */
    data class Destination(
        val destination: ReservationNavigationAction,
        val trackingKey: String?,
        val params: Map<String, String>?
    ) : ReservationAction()
    data object CloseMembershipIdSheet : ReservationAction()
    data class RequestTelriNorPrice(val hotelCode: String) : ReservationAction()
    data class TelriNorLoaded(val hotelCodes: List<String>) : ReservationAction()
    /**
     * Differs from ElteRex below by carrying a didSubmit flag instead of an ElteRexResult, with
     * the same form and ReservationID.
     */
    data class ElteRexDismissed(
        val display: ElteRexState.ElteRexForm,
        val reservationID: ReservationID,
        val didSubmit: Boolean
    ) : ReservationAction()
    data class ElteRex(
        val display: ElteRexState.ElteRexForm,
        val result: ElteRexResult,
        val reservationID: ReservationID
    ) : ReservationAction()
}
