/*
 * Checks in one reservation and then links a key card to it, as a suspend extension on the view
 * model. Check-in runs only for a RESERVED reservation, and its failure goes to a failure lambda,
 * then checkInRetryAction, then logging, in that order. Linking runs after a successful check-in
 * or for a reservation already IN_HOUSE. It shows a loading display before calling linkKeyCard,
 * whose success and failure handlers are chained in the order written.
 */
package checkin.keycard

import app.checkin4.Reservation
import app.checkin4.hasStatusIn
import app.common.extension.onFailureAsync
import app.common.extension.onSuccessAsync
import kotlinx.coroutines.delay
import app.tresult.onFailure
import app.tresult.onSuccess
import timber.log.Timber

internal suspend fun CheckinKeyCardViewModel.checkInAndLinkKey(
    reservation: Reservation,
    keyType: Long,
) {
    val reservationId = reservation.identifier

    // first, attempt check in only if there is a reservation status to check in
    val checkInResult = if (reservation.hasStatusIn(Reservation.ReservationStatus.RESERVED))
        // Check-in is skipped unless the status is RESERVED, leaving checkInResult null, so an
        // IN_HOUSE reservation goes straight to linking and any other status links nothing.
        checkIn.checkIn(reservationId)
            .onFailure {
                CheckInFailureLambda(this@checkInAndLinkKey)(it)
            }
            .onFailureAsync {
                this@checkInAndLinkKey.checkInRetryAction(it, reservation)
            }
            .onFailure { checkInErrorLogger2(it) }
    else
        null

    // then, attempt to link key only after checking in hotel
    if (checkInResult?.isSuccess() == true || reservation.hasStatusIn(Reservation.ReservationStatus.IN_HOUSE)) {
        // A RESERVED reservation reaches this only through its successful check-in result, since
        // the status test still sees the reservation object as passed in.
        publishDisplay(displayFactories.createLoadingKeyCardDisplay())
        // Holds the loading display for 2000 ms before the link call starts.
        delay(2000)
        // the third parameter keeps its default value
        linkKeyCard(reservationId, keyType, second = false)
            .onSuccessAsync {
                CheckInLoadingSignal(this@checkInAndLinkKey)(it)
            }
            .onSuccess {
                publishDisplay(displayFactories.createSuccessDisplay())
            }
            .onSuccess {
                refreshSecondCardPending()
            }
            .onSuccessAsync {
                CheckInFirstEventCoroutine(this@checkInAndLinkKey)(it)
            }
            .onSuccess { linkKeyCardUseCaseResult ->
                CheckInPrimaryCardHandler(this@checkInAndLinkKey, reservation)(linkKeyCardUseCaseResult)
            }
            .onSuccess {
                CheckInNavigationLambda(this@checkInAndLinkKey)(it)
            }
            .onFailure {
                CheckInErrorLambda(this@checkInAndLinkKey)(it)
            }
            .onFailureAsync {
                CheckInErrorHandler(this@checkInAndLinkKey, reservation)(it)
            }
            .onFailure { Timber.e(it) }
    }
}
