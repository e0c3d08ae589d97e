/*
 * Turns eleven lookup keys into a BookingConfirmationText of resolved strings. An instance is
 * created from keys, typically through toBuilder, and then fetch is called with a suspending
 * source. Each key goes to the source once, and its result lands in the field of the same name.
 * The builder keeps no other state, so fetch can be repeated.
 */
package booking.confirmation2

import app.async.DataSourceLoader

/**
 * As a data class, equals and hashCode compare the eleven stored keys. For example, the key
 * booking_confirmation.step_two.checkin is passed unchanged to the source, and the answer becomes
 * stepTwoCheckIn.
 */
data class BookingConfirmationTextBuilder(
  private val stepTwoOtherTitle: String,

  private val stepTwoOtherAddToCalendar: String,

  private val stepTwoOtherBookings: String,

  private val stepTwoOtherQuestions: String,

  private val stepOneConfirmTitle: String,

  private val stepOneConfirmDescription: String,

  private val stepTwoCheckIn: String,

  private val stepTwoCheckOut: String,

  private val stepTwoConfirmButton: String,

  private val notificationsSwitchTitle: String,

  private val notificationsSwitchDescription: String,
  ) : DataSourceLoader<BookingConfirmationText> {

  // Resolves every stored key through the source, one after another in declaration order.
  override suspend fun fetch(source: suspend (String) -> String): BookingConfirmationText =
    BookingConfirmationText(
      stepTwoOtherTitle = source(stepTwoOtherTitle),
      stepTwoOtherAddToCalendar = source(stepTwoOtherAddToCalendar),
      stepTwoOtherBookings = source(stepTwoOtherBookings),
      stepTwoOtherQuestions = source(stepTwoOtherQuestions),
      stepOneConfirmTitle = source(stepOneConfirmTitle),
      stepOneConfirmDescription = source(stepOneConfirmDescription),
      stepTwoCheckIn = source(stepTwoCheckIn),
      stepTwoCheckOut = source(stepTwoCheckOut),
      stepTwoConfirmButton = source(stepTwoConfirmButton),
      notificationsSwitchTitle = source(notificationsSwitchTitle),
      notificationsSwitchDescription = source(notificationsSwitchDescription),
    )

  /**
   * Overrides the data class toString with a fixed prefix followed by each field name and its
   * stored key. Logging a builder therefore shows keys, not resolved text.
   */
  override fun toString(): String =
    "Generated_comexampleapppresentationuibookingconfirmationlsBookingConfirmationText(stepTwoOtherTitle=" +
      stepTwoOtherTitle + ", stepTwoOtherAddToCalendar=" + stepTwoOtherAddToCalendar +
      ", stepTwoOtherBookings=" + stepTwoOtherBookings + ", stepTwoOtherQuestions=" + stepTwoOtherQuestions +
      ", stepOneConfirmTitle=" + stepOneConfirmTitle + ", stepOneConfirmDescription=" + stepOneConfirmDescription +
      ", stepTwoCheckIn=" + stepTwoCheckIn + ", stepTwoCheckOut=" + stepTwoCheckOut +
      ", stepTwoConfirmButton=" + stepTwoConfirmButton + ", notificationsSwitchTitle=" + notificationsSwitchTitle +
      ", notificationsSwitchDescription=" + notificationsSwitchDescription + ")"
}
