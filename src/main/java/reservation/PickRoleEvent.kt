/*
 * Closed set of actions on the pick-role screen: choosing a guest relation, going back or
 * confirming.
 */
package reservation

import app.checkin4.Reservation

sealed class PickRoleEvent {
    data class SelectRole(val role: Reservation.GuestRelation) : PickRoleEvent()
    data object Back : PickRoleEvent()
    data object Confirm : PickRoleEvent()
}
