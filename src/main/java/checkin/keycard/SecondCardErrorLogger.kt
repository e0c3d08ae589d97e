package checkin.keycard

import app.logger.Logger

/**
 * Logger that records second key card linking errors.
 */
private class SecondCardErrorLogger(
    private val logger: Logger.Default
) : (Throwable) -> Unit {

    /**
     * Only logs the error. It shows nothing to the user and changes no counters.
     */
    override fun invoke(error: Throwable) = logger.e(error)
}
