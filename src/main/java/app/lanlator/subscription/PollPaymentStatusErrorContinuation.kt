/*
 * On a polling failure, ignores the throwable and polls again with attempt plus one, keeping the
 * earlier display state.
 */
package app.lanlator.subscription

import app.subscription.details.SubscriptionState

private suspend fun MyCmSubscriptionViewModel.onPollPaymentStatusError(
    sessionId: String,
    attempt: Int,
    state: SubscriptionState,
    throwable: Throwable,
) {
    pollPaymentStatus(
        sessionId = sessionId,
        retry = attempt +1,
        oldDisplay = state
    )
}
