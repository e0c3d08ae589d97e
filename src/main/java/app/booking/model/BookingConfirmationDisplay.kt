/*
 * Carries the ready-made strings for a two-step booking confirmation, grouped by their step
 * prefixes. calendarIntentData is nullable, so consumers must handle its absence.
 */
package app.booking.model

import app.calendar.CalendarIntentData

data class BookingConfirmationDisplay(
    val stepOneReservationCode: String,
    val stepOneTitle: String,
    val stepOneSubtitle: String,
    val stepOneEmail: String,

    val stepTwoNights: String,
    val stepTwoCheckInLargeDays: String,
    val stepTwoCheckInLargeMonthYear: String,
    val stepTwoHotelTitle: String,
    val stepTwoHotelImageUrl: String,
    val stepTwoHotelGuestsRooms: String,
    val stepTwoCheckInDate: String,
    val stepTwoCheckOutDate: String,

    val calendarIntentData: CalendarIntentData?
)
