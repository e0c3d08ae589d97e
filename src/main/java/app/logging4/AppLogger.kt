package app.logging4

import app.logger.Logger
import app.logging.TextLogger

/**
 * Adapts the static Logger to the TextLogger interface by forwarding text.
 */
class AppLogger : TextLogger {
    override fun log(text: String) {
        Logger.log(text)
    }
}
