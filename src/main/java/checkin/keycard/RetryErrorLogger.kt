/*
 * Logs the given throwable through Timber at error level, doing nothing else.
 */
package checkin.keycard

import timber.log.Timber

private fun CheckinKeyCardViewModel.retryErrorLogger(e: Throwable) = Timber.e(e)
