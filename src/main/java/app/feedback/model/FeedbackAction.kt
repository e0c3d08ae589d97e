/*
 * Enumerates feedback actions, each carrying a string value for analytics.
 */
package app.feedback.model

enum class FeedbackAction(val
analyticsValue:
String) {
  SUBMIT("submit"),
  CLOSE("close"),
  SHOW("show"),
}
