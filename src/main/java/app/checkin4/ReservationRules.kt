/*
 * Adds derived yes/no checks on Reservation, each reading its status, dates or counts without
 * changing it.
 */
package app.checkin4

val Reservation.isStayActive: Boolean
    get() {
        return when (this.status) {
            // Only RESERVED and IN_HOUSE count as active, and every other status gives false.
            Reservation.ReservationStatus.RESERVED, Reservation.ReservationStatus.IN_HOUSE -> true
            else -> false
        }
    }

val Reservation.hasMultipleRooms: Boolean
    get() = this.people > 1


val Reservation.isSameDayStay: Boolean
    get() = checkInDateNoTime.toLocalDate() == checkOutDateNoTime.toLocalDate()

val Reservation.GuestRelation.isGuest: Boolean
    get() = this == Reservation.GuestRelation.GUEST_SECONDARY || this == Reservation.GuestRelation.GUEST_PRIMARY

fun Reservation.hasStatusIn(vararg checkStatus: Reservation.ReservationStatus): Boolean {
    return checkStatus.contains(status)
}

/**
 * A null numberOfRoomsForUser counts as 0, giving false, while 2 gives true.
 */
val Reservation.hasMultipleAdults
    get() = (numberOfRoomsForUser ?: 0) > 1

val Reservation.hasMultipleChildren
    get() = (numberOfSegments ?: 0) > 1
