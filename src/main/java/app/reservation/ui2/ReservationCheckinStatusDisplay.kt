/*
 * Holds the check-in status label together with a checked-in flag.
 */
package app.reservation.ui2

data class ReservationCheckinStatusDisplay(
    val checkinStatusText: String,
    val isCheckedIn: Boolean
)
