/*
 * Logs any throwable through Timber at error level, with no message.
 */
package app.mediaplayer

import timber.log.Timber

object LogErrorAction : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.e(throwable)
    }
}
