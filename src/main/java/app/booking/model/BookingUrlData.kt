/*
 * Carries the booking details tied to a reservation code. Only reservationCode and email are
 * required, and every other field may be null.
 */
package app.booking.model

import app.hotel4.HotelDetails
import java.time.LocalDateTime

data class BookingUrlData(
    val reservationCode: String,
    val checkInDate: LocalDateTime?,
    val checkOutDate: LocalDateTime?,
    val guests: Int?,
    val rooms: Int?,
    val nights: Int?,
    val email: String,
    val hotelDetails: HotelDetails?
) {
    /**
     * Compares all eight fields in declaration order. This is the same set that hashCode mixes, so
     * equal instances always hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BookingUrlData) return false
        if (reservationCode != other.reservationCode) return false
        if (checkInDate != other.checkInDate) return false
        if (checkOutDate != other.checkOutDate) return false
        if (guests != other.guests) return false
        if (rooms != other.rooms) return false
        if (nights != other.nights) return false
        if (email != other.email) return false
        if (hotelDetails != other.hotelDetails) return false
        return true
    }

    /**
     * Each null field adds 0. With a code hash h, an email hash e and all six nullable fields
     * null, the result is 31^7·h + 31·e.
     */
    override fun hashCode(): Int {
        var result = reservationCode.hashCode()
        result = 31 * result + (checkInDate?.hashCode() ?: 0)
        result = 31 * result + (checkOutDate?.hashCode() ?: 0)
        result = 31 * result + (guests?.hashCode() ?: 0)
        result = 31 * result + (rooms?.hashCode() ?: 0)
        result = 31 * result + (nights?.hashCode() ?: 0)
        result = 31 * result + email.hashCode()
        result = 31 * result + (hotelDetails?.hashCode() ?: 0)
        return result
    }
}
