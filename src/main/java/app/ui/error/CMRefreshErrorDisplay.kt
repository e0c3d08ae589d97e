/*
 * Holds one message string as an immutable value with generated equality.
 */
package app.ui.error

data class CMRefreshErrorDisplay(
  val message: String
)
