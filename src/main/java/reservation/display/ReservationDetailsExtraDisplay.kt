/*
 * Immutable extras row with a name, a chosen flag and an integer text style.
 */
package reservation.display

data class ReservationDetailsExtraDisplay(val name: String, val isChosen: Boolean, val textStyle: Int)
