/*
 * Carries booking details in which every field may be null. Two instances are equal when all five
 * fields match, with nulls matching nulls. The hash folds the fields in declaration order with a
 * 31 multiplier.
 */
package booking

class UrlBookingInfo(
    val hotelCode: String?,
    val rooms: Int?,
    val guests: Int?,
    val timeSpan: BookingCalendarTimeSpan?,
    val promo: String?
) {
    override fun toString(): String {
        return "UrlBookingInfo(hotelCode=$hotelCode, rooms=$rooms, guests=$guests, timeSpan=$timeSpan, promo=$promo)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UrlBookingInfo) return false

        if (hotelCode != other.hotelCode) return false
        if (rooms != other.rooms) return false
        if (guests != other.guests) return false
        if (timeSpan != other.timeSpan) return false
        if (promo != other.promo) return false

        return true
    }

    override fun hashCode(): Int {
        // Each null field contributes 0. For example, when every field is null, each step
        // multiplies 0 by 31 and adds 0, so the hash is 0.
        var result = hotelCode?.hashCode() ?: 0
        result = 31 * result + (rooms?.hashCode() ?: 0)
        result = 31 * result + (guests?.hashCode() ?: 0)
        result = 31 * result + (timeSpan?.hashCode() ?: 0)
        result = 31 * result + (promo?.hashCode() ?: 0)
        return result
    }
}
