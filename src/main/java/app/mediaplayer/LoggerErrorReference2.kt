/*
 * Sends a throwable to the supplied Timber forest at error level, the same as
 * LoggerErrorReference.
 */
package app.mediaplayer

import timber.log.Timber

class LoggerErrorReference2(
    private val receiver: Timber.Forest
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        receiver.e(throwable)
    }
}
