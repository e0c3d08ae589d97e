/*
 * Extension functions that build full check-in and check-out date-times from a reservation's dates
 * and its hotel's configured times, and convert times through the hotel's own conversion.
 */
package app.checkin4

import app.checkin4.ReservationExtra.ExtraType.EARLY_CHECKIN
import app.checkin4.ReservationExtra.ExtraType.LATE_CHECKOUT
import java.time.LocalTime
import java.time.ZonedDateTime

/**
 * Early check-in prefers the hotel's earlyCheckInTime and falls back to earlyCheckInDefaultTime
 * only when that is null.
 */
fun ReservationDetails.checkInDateTime(): ZonedDateTime {
    if (!chosenExtras.any { it.type == EARLY_CHECKIN }) {
        return reservation.checkInDateNoTime.atTime(hotelDetails.checkInOutConfiguration.checkInTime)
    }

    hotelDetails.checkInOutConfiguration.earlyCheckInTime?.let {
        return reservation.checkInDateNoTime.atTime(it)
    }

    return reservation.checkInDateNoTime.atTime(hotelDetails.checkInOutConfiguration.earlyCheckInDefaultTime)
}

fun ReservationDetails.checkOutDateTime(): ZonedDateTime {
    if (chosenExtras.any { it.type == LATE_CHECKOUT }) {
        return reservation.checkOutDateNoTime.atTime(hotelDetails.checkInOutConfiguration.lateCheckOutTime)
    }

    return reservation.checkOutDateNoTime.atTime(hotelDetails.checkInOutConfiguration.checkOutTime)
}

fun ReservationDetails.toHotelTime(time: ZonedDateTime): ZonedDateTime {
    return hotelDetails.hotel.convertToHotelTime(time)
}

/**
 * Replaces only the hour and minute; the receiver's seconds, nanoseconds, date and zone are kept.
 */
fun ZonedDateTime.atTime(time: LocalTime): ZonedDateTime {
    return this.withHour(time.hour).withMinute(time.minute)
}
