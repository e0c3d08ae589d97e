/*
 * One buffered log record, whose level is set from android.util.Log priorities.
 */
package app.logging5

data class CashAppLogEntry(val level: Int, val tag: String, val msg: String, val throwable: Throwable? = null)
