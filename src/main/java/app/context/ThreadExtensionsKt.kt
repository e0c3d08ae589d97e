/*
 * Starts a thread and, if start throws an illegal-state or interrupted exception, logs it under a
 * fixed tag with an empty message in place of null, then runs onError instead of rethrowing.
 */
package app.context

import app.logging5.TaggedLogger

internal fun Thread.startThreadSafely(
    errorMessage: String?,
    logger: TaggedLogger,
    onError: () -> Unit = {},
) {
    try {
        start()
    } catch (illegalThreadStateException: IllegalThreadStateException) {
        logger.logError("CashAppPay", errorMessage ?: "", illegalThreadStateException)
        onError.invoke()
    } catch (interruptedException: InterruptedException) {
        logger.logError("CashAppPay", errorMessage ?: "", interruptedException)
        onError.invoke()
    }
}
