package elterex

import app.logger.Logger as Logger2

/**
 * Logs the given throwable with a fixed reservation-details error message, and does nothing more.
 */
object ReservationErrorLogger : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        Logger2.e(it, "elterex failed getting reservation details")
    }
}
