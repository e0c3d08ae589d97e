/*
 * Logs a throwable at error level with the message "chromecast autolink".
 */
package app.mediaplayer

import timber.log.Timber

object IgnoreErrorLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.e(throwable, "chromecast autolink")
    }
}
