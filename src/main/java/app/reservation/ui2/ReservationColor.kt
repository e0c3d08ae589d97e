/*
 * A reservation color: either Plain or Colored with an Int value.
 */
package app.reservation.ui2

sealed class ReservationColor {
    object Plain : ReservationColor()
    data class Colored(val color: Int) : ReservationColor()
}
