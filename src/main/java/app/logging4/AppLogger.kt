package app.logging4

import app.logger.Logger
import app.logging.Logger2

/**
 * Adapts the static Logger to the Logger2 interface by forwarding text.
 */
class AppLogger : Logger2 {
    override fun log(text: String) {
        Logger.log(text)
    }
}
