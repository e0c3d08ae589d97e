/*
 * Names one reservation extra to remove, by its id.
 */
package app.checkin4

data class RemoveReservationExtra(val extraId: String) : SealedHelper()
