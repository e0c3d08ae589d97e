/*
 * Ignores the throwable's content and publishes only the general error display.
 */
package checkin.keycard

private suspend fun CheckinKeyCardViewModel.retryCheckInErrorHandler(e: Throwable) =
    publishDisplay(displayFactories.createGeneralErrorDisplay())
