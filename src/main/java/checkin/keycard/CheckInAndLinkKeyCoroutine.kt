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
    val checkInResult = if (reservation.hasStatusIn(Reservation.Status.RESERVED))
        // Check-in is attempted only for a RESERVED reservation; any other status leaves the
        // result null.
        checkIn(reservationId)
            .onFailure {
                // On failure the handlers run in chain order: failure lambda, retry display, then
                // logging.
                this@checkInAndLinkKey.checkInFailureLambda(it)
            }
            .onFailureAsync {
                this@checkInAndLinkKey.checkInRetryAction(it, reservation)
            }
            .onFailure { checkInErrorLogger2(it) }
    else
        null

    // then, attempt to link key only after checking in hotel
    if (checkInResult?.isSuccess() == true || reservation.hasStatusIn(Reservation.Status.IN_HOUSE)) {
        // Linking follows a successful check-in, or runs straight away for an IN_HOUSE
        // reservation; a failed check-in skips it.
        showDisplay(displayFactories.createLoadingKeyCardDisplay())
        // Holds the loading display for two seconds before linking starts.
        delay(2000)
        // the third parameter keeps its default value
        linkKeyCardToRoom(reservationId, keyType, isRetry = false)
            .onSuccessAsync {
                this@checkInAndLinkKey.checkInLoadingSignalCoroutine(it)
            }
            .onSuccess {
                showDisplay(displayFactories.createSuccessLinkKeySoundDisplay())
            }
            .onSuccess {
                syncSharedDataWithBackend()
            }
            .onSuccessAsync {
                dispatchEvent(CheckInKeyCardScreen.Event.None)
            }
            .onSuccess { linkKeyCardUseCaseResult ->
                this@checkInAndLinkKey.checkInPrimaryCardHandler(reservation)
            }
            .onSuccess {
                this@checkInAndLinkKey.checkInNavigationLambda(it)
            }
            .onFailure {
                this@checkInAndLinkKey.checkInErrorLambda(it)
            }
            .onFailureAsync {
                this@checkInAndLinkKey.checkInErrorHandler(it, reservation)
            }
            .onFailure { Timber.e(it) }
    }
}
