/*
 * Turns a booking URL into BookingUrlData, taking each query parameter from the main URL and, if
 * it is absent there, from the initial URL; only the reservation code has no fallback. map looks
 * up the hotel first, because its check-in and check-out times set the hour and minute of the
 * arrival and departure date-times, and those two date-times in turn give the night count.
 */
package app.permission4

import android.net.Uri
import androidx.core.net.toUri
import app.booking.model.BookingUrlData
import app.hotel2.HotelDetailsUseCase
import app.hotel4.HotelDetails
import app.tresult.getOrNull
import java.time.LocalDateTime
import java.time.format.DateTimeFormatterBuilder
import java.time.format.DateTimeParseException
import java.time.temporal.ChronoField
import java.time.temporal.ChronoUnit
import kotlin.math.ceil

/**
 * Keeps no state between calls apart from the hotel lookup use case.
 */
class BookingUrlDataMapper(
  private val getHotelByCode: HotelDetailsUseCase,
) {

  private fun getArrivalDateTime(
    parsedUrl: Uri,
    initialUrl: Uri,
    hotel: HotelDetails?,
  ): LocalDateTime? {
    val arrival = parsedUrl.getQueryParameter("arrival")
      ?: initialUrl.getQueryParameter("arrival")
      ?: return null
    // Without a hotel or a configured check-in time, arrival falls back to midnight, hour 0 and
    // minute 0.
    val arrivalTime =
      (hotel?.checkInOutConfiguration?.checkinTime?.hour ?: 0) to (hotel?.checkInOutConfiguration?.checkinTime?.minute
        ?: 0)
    return parseDateTime(arrival, arrivalTime.first, arrivalTime.second)
  }

  private fun getDepartureDateTime(
    parsedUrl: Uri,
    initialUrl: Uri,
    hotel: HotelDetails?,
  ): LocalDateTime? {
    val departure = parsedUrl.getQueryParameter("departure")
      ?: initialUrl.getQueryParameter("departure")
      ?: return null
    val departureTime =
      (hotel?.checkInOutConfiguration?.checkoutTime?.hour ?: 0) to (hotel?.checkInOutConfiguration?.checkoutTime?.minute
        ?: 0)
    return parseDateTime(departure, departureTime.first, departureTime.second)
  }

  /**
   * A missing hotel_code and a failed fetch both give null, so mapping goes on and the dates keep
   * their midnight defaults.
   */
  private suspend fun getHotel(parsedUrl: Uri, initialUrl: Uri): HotelDetails? {
    return (parsedUrl.getQueryParameter("hotel_code")
      ?: initialUrl.getQueryParameter("hotel_code"))
      ?.let { hotelCode -> getHotelByCode.fetchDetails(hotelCode).getOrNull() }
  }

  private fun getNumberOfNights(
    checkInDate: LocalDateTime?,
    checkOutDate: LocalDateTime?,
  ): Int? = if (checkInDate != null && checkOutDate != null) {
    // Counts whole hours between the two, divides by 24 and rounds up: arrival at 15:00 and
    // departure two days later at 11:00 is 44 hours, or 1.83 days, so 2 nights.
    ceil(
      (ChronoUnit.HOURS.between(checkInDate, checkOutDate) / 24f)
    ).toInt()
  } else null

  /**
   * The yyyy-MM-dd attempt parses only the text before any "T"; parseDefaulting supplies the hour
   * and minute that LocalDateTime needs, since the pattern holds only a date, and withHour and
   * withMinute then replace them. If the dd/MM/yyyy retry fails too, its DateTimeParseException
   * propagates out of map.
   */
  private fun parseDateTime(date: String, hours: Int, minutes: Int): LocalDateTime {
    return try {
      LocalDateTime.parse(
        date.substringBefore("T"),
        DateTimeFormatterBuilder()
          .appendPattern("yyyy-MM-dd")
          .optionalStart()
          .optionalEnd()
          .parseDefaulting(ChronoField.HOUR_OF_DAY, 0L)
          .parseDefaulting(ChronoField.MINUTE_OF_HOUR, 0L)
          .toFormatter()
      )
        .withHour(hours)
        .withMinute(minutes)
    } catch (e: DateTimeParseException) {
      // Falls back to the dd/MM/yyyy format when the ISO date can't be parsed
      LocalDateTime.parse(
        date,
        DateTimeFormatterBuilder()
          .appendPattern("dd/MM/yyyy")
          .optionalStart()
          .optionalEnd()
          .parseDefaulting(ChronoField.HOUR_OF_DAY, 0L)
          .parseDefaulting(ChronoField.MINUTE_OF_HOUR, 0L)
          .toFormatter()
      )
        .withHour(hours)
        .withMinute(minutes)
    }
  }

  suspend fun map(url: String, initialUrl: String): BookingUrlData {
    val parsedUrl = url.toUri()
    val parsedInitialUrl = initialUrl.toUri()

    // Only the main URL is read here; without pmsReservationCode the whole mapping fails with a
    // plain Exception.
    val reservationCode = parsedUrl.getQueryParameter("pmsReservationCode") ?: throw Exception()
    val hotel = getHotel(parsedUrl, parsedInitialUrl)
    val arrivalDate = getArrivalDateTime(parsedUrl, parsedInitialUrl, hotel)
    val departureDate = getDepartureDateTime(parsedUrl, parsedInitialUrl, hotel)
    val numberOfNights = getNumberOfNights(arrivalDate, departureDate)
    // Adults and rooms become null when absent or not an integer, while a missing email becomes an
    // empty string.
    val numberOfAdults = (parsedUrl.getQueryParameter("adults")
      ?: parsedInitialUrl.getQueryParameter("adults"))?.toIntOrNull()
    val numberOfRooms = (parsedUrl.getQueryParameter("rooms")
      ?: parsedInitialUrl.getQueryParameter("rooms"))?.toIntOrNull()
    val email = parsedUrl.getQueryParameter("email")
      ?: parsedInitialUrl.getQueryParameter("email")
      ?: ""
    return BookingUrlData(
      reservationCode = reservationCode,
      checkInDate = arrivalDate,
      checkOutDate = departureDate,
      guests = numberOfAdults,
      rooms = numberOfRooms,
      nights = numberOfNights,
      email = email,
      hotelDetails = hotel,
    )
  }
}
