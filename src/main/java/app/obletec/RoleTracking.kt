/*
 * Contract for logging a screen view together with the guest's reservation relation.
 */
package app.obletec

import app.checkin4.Reservation

interface RoleTracking {

    fun trackRole(
        screenName: String,
        label: String?,
        relation: Reservation.GuestRelation
    )
}
