/*
 * Immutable bundle of today's date, an optional hotel code, room and guest counts, and a time
 * span.
 */
package booking.navigation

import booking.BookingCalendarTimeSpan
import java.time.LocalDate

data class BookingInfo(
  val today: LocalDate,
  val hotelCode: String?,
  val rooms: Int,
  val guests: Int,
  val timeSpan: BookingCalendarTimeSpan,
)
