/*
 * Logs a check-in failure through Timber at error level.
 */
package checkin.keycard

import timber.log.Timber

internal fun CheckinKeyCardViewModel.checkInErrorLogger2(t: Throwable) = Timber.e(t)
