/*
 * Sends a throwable to the supplied Timber forest at error level, with no message.
 */
package app.mediaplayer

import timber.log.Timber

class LoggerErrorReference(private val receiver: Timber.Forest) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        receiver.e(throwable)
    }
}
