// Stand-in for the Salesforce In-App Messaging SDK 1.5.1 (not served by any registry): the SDK's
// default logger, which sends the records of its "com.salesforce.android.smi" java.util.logging
// loggers to Android's log.
package util

import android.util.Log
import java.util.logging.Handler
import java.util.logging.Level
import java.util.logging.LogRecord
import java.util.logging.Logger

object DefaultLogger : Handler() {
    init {
        Logger.getLogger("com.salesforce.android.smi").addHandler(this)
    }

    override fun publish(record: LogRecord) {
        val priority = when {
            record.level.intValue() >= Level.SEVERE.intValue() -> Log.ERROR
            record.level.intValue() >= Level.WARNING.intValue() -> Log.WARN
            else -> Log.INFO
        }
        Log.println(priority, record.loggerName?.substringAfterLast('.') ?: "SMI", record.message ?: "")
    }

    override fun flush() = Unit

    override fun close() = Unit
}
