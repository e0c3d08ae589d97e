/*
 * Error content with a required title and a description that defaults to null.
 */
package booking.navigation

data class BookingLandingErrorDisplay(
  val errorTitle: String,
  val errorDescription: String? = null
)
