/*
 * Logs a failed tax-id submission, together with its throwable, through the app logger.
 */
package app.privavan.italy2

import app.logger.Logger as Logger2

internal object TaxIdFailureLogger: (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Logger2.error("automatic codice fiscale failed", error)
    }
}
