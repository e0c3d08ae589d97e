package app.logging2

import app.logging.TextLogger

class LogWriter(private val logRepository: TextLogger) {
    /**
     * Passes the text straight to TextLogger, with no formatting or filtering here.
     */
    fun log(text: String) {
        logRepository.log(text)
    }
}
