/*
 * Handles the drop-in payment outcome on the subscription view model. A finished session starts
 * status polling, while a cancel or an error stops loading, logs and emits the failed-payment
 * toast. Any other result is ignored.
 */
package app.lanlator.subscription

import app.logger.Logger
import com.adyen.checkout.dropin.SessionDropInResult

private suspend fun MyCmSubscriptionViewModel.onPaymentResult(result: SessionDropInResult) {
    when (result) {
        is SessionDropInResult.Finished -> {
            // With a null session id nothing runs and loading is left as it was.
            result.result.sessionId?.let { sessionId -> startPollingPaymentStatus(sessionId = sessionId) }
        }

        is SessionDropInResult.CancelledByUser -> {
            loadingState.value = false
            Logger.appLogger.log(message = "subscription payment cancelled by user")
            _errorTrigger.emit(subscriptionToastProvider.provideFailedPaymentMessage())
        }

        is SessionDropInResult.Error -> {
            loadingState.value = false
            Logger.appLogger.log(message = "subscription payment error: ${result.reason}")
            _errorTrigger.emit(subscriptionToastProvider.provideFailedPaymentMessage())
        }

        else -> Unit
    }
}
