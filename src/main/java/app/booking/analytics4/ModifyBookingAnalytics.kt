/*
 * Holds one booking-change analytics event: the reservation, value with currency, the changed
 * item, and nullable pairs of check-in dates, check-out dates and guest amounts.
 */
package app.booking.analytics4

import com.ralretia.app.domain.reservation.model.keep.ReservationID
import java.time.LocalDate

data class ModifyBookingAnalytics(
    val reservationID: ReservationID,
    val value: Double,
    val currency: String,
    val item: ModifyBookingItem,
    val checkinDates: Pair<LocalDate, LocalDate>?,
    val checkoutDates: Pair<LocalDate, LocalDate>?,
    val guestAmounts: Pair<Int, Int>?
)
