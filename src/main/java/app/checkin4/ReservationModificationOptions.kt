/*
 * Holds six independent flags saying which changes a reservation currently allows.
 */
package app.checkin4

data class ReservationModificationOptions(
    val canModifyGuestsDetails: Boolean,
    val canModifyGuestsAmount: Boolean,
    val canAddServices: Boolean,
    val canRemoveServices: Boolean,
    val canCancel: Boolean,
    val canChangeDates: Boolean
)
