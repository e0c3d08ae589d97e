/*
 * Sends each message to logcat and also keeps a copy in an in-memory buffer, tagged with the
 * matching android.util.Log level.
 */
package app.logging5

import android.util.Log

class AndroidLogger : TaggedLogger {
  private val buffer = LogBuffer()

  override fun logError(tag: String, msg: String, throwable: Throwable?) {
    buffer.add(CashAppLogEntry(Log.ERROR, tag, msg, throwable))
    Log.e(tag, msg, throwable)
  }

  override fun logVerbose(tag: String, msg: String) {
    buffer.add(CashAppLogEntry(Log.VERBOSE, tag, msg))
    Log.v(tag, msg)
  }

  override fun logWarning(tag: String, msg: String) {
    buffer.add(CashAppLogEntry(Log.WARN, tag, msg))
    Log.w(tag, msg)
  }
}
