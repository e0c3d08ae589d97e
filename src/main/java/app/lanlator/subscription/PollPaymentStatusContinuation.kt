/*
 * Reacts to one polled payment-session status. Success keeps loading on, waits, then emits
 * currency selection and a success toast. Pending polls again, and any other status restores the
 * earlier display, shows a failure toast and stops loading.
 */
package app.lanlator.subscription

import app.subscription.details.SubscriptionState
import app.subscription.domain.SubscriptionPaymentSession
import app.subscription.domain.SubscriptionPaymentStatus
import kotlinx.coroutines.delay

private suspend fun MyCmSubscriptionViewModel.pollPaymentStatus(
    session: SubscriptionPaymentSession,
    sessionId: String,
    attempt: Int,
    state: SubscriptionState,
) {
    when (session.status) {
        SubscriptionPaymentStatus.SUCCESS -> {
            loadingState.value = true
            // The two-second wait comes before both events, with loading still true.
            delay(2000)
            _selectCurrencyTrigger.emit(Unit)
            _errorTrigger.emit(subscriptionToastProvider.provideSuccessPaymentMessage())
        }
        SubscriptionPaymentStatus.PENDING -> {
            // The attempt count rises by one per pending reply, e.g. 2 becomes 3.
            pollPaymentStatus(
                sessionId = sessionId,
                retry = attempt +1,
                oldDisplay = state
            )
        }
        else -> {
            _displayState.emit(state)
            _errorTrigger.emit(subscriptionToastProvider.provideFailedPaymentMessage())
            loadingState.value = false
        }
    }
}
