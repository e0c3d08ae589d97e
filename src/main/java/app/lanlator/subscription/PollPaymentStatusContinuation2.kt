package app.lanlator.subscription

import app.subscription.details.SubscriptionState
import app.subscription.domain.SubscriptionPaymentSession
import app.subscription.domain.SubscriptionPaymentStatus
import kotlinx.coroutines.delay

private suspend fun MyCmSubscriptionViewModel.pollPaymentStatus(
    session: SubscriptionPaymentSession,
    sessionId: String,
    attempt: Int,
    state: SubscriptionState.Content,
) {
    // SUCCESS stops polling and PENDING polls again with the next attempt. Any other status
    // restores the given content state.
    when (session.status) {
        SubscriptionPaymentStatus.SUCCESS -> {
            subscriptionTracker.setLoading(isLoading = true)
            // Loading stays on through the 2000 ms wait. The success message is emitted after the
            // currency trigger.
            delay(2000)
            selectCurrencyTrigger.emit(Unit)
            errorTrigger.emit(subscriptionToastProvider.provideSuccessPaymentMessage())
        }
        SubscriptionPaymentStatus.PENDING -> {
            callPollPaymentStatus(
                sessionId = sessionId,
                attempt = attempt +1,
                state = state
            )
        }
        else -> {
            displayStateFlow.emit(state)
            errorTrigger.emit(subscriptionToastProvider.provideFailedPaymentMessage())
            subscriptionTracker.setLoading(isLoading = false)
        }
    }
}
