package app.logging2

import app.logging.Logger2

class LogWriter(private val logRepository: Logger2) {
    /**
     * Passes the text straight to Logger2, with no formatting or filtering here.
     */
    fun log(text: String) {
        logRepository.log(text)
    }
}
