package app.lanlator.subscription

import app.subscription.details.SubscriptionState

private suspend fun MyCmSubscriptionViewModel.onPollPaymentStatusError(
    sessionId: String,
    attempt: Int,
    state: SubscriptionState.Content,
    throwable: Throwable,
) {
    // A failed status call is retried the same way as PENDING, with the attempt raised by one.
    callPollPaymentStatus(
        sessionId = sessionId,
        attempt = attempt +1,
        state = state
    )
}
