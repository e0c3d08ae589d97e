/*
 * Enumerates feedback modes, each carrying a string key for lookup.
 */
package app.feedback.model

enum class FeedbackMode(val
key:
String) {
  AUTO("auto"),
  MANUAL("manual"),
}
