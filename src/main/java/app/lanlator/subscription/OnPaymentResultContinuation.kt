package app.lanlator.subscription

import com.adyen.checkout.dropin.SessionDropInResult

/**
 * Only the Finished, CancelledByUser and Error results are handled; any other result is ignored.
 */
private suspend fun MyCmSubscriptionViewModel.onPaymentResult(result: SessionDropInResult) {
    when (result) {
        is SessionDropInResult.Finished -> {
            // A null session id skips polling, and loading is left as it is.
            result.result.sessionId?.let { sessionId -> callStartPolling(sessionId = sessionId) }
        }

        is SessionDropInResult.CancelledByUser -> {
            // Cancel and error both clear loading before showing the same failed-payment message.
            subscriptionTracker.setLoading(isLoading = false)
            Logger.appLogger.c(message = "subscription payment cancelled by user")
            errorTrigger.emit(subscriptionToastProvider.provideFailedPaymentMessage())
        }

        is SessionDropInResult.Error -> {
            subscriptionTracker.setLoading(isLoading = false)
            Logger.appLogger.c(message = "subscription payment error: ${result.reason}")
            errorTrigger.emit(subscriptionToastProvider.provideFailedPaymentMessage())
        }

        else -> Unit
    }
}
