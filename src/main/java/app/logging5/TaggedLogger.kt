/*
 * Logging contract with a tag on every call. Only errors take a throwable.
 */
package app.logging5

interface TaggedLogger {
  fun logError(tag: String, msg: String, throwable: Throwable? = null)
  fun logVerbose(tag: String, msg: String)
  fun logWarning(tag: String, msg: String)
}
