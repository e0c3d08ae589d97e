/*
 * Logs a screen view through the analytics tracker with the caller's name and label. It adds the
 * current screen category and a single "role" custom parameter derived from the guest relation.
 */
package app.obletec

import app.analytics.Tracker
import app.checkin4.Reservation
import screen.GetCurrentScreenCategory

class ScreenRoleTracker(
    private val tracker: Tracker,
    private val getCurrentScreenCategory: GetCurrentScreenCategory
): RoleTracking {

    override fun trackRole(
        screenName: String,
        label: String?,
        relation: Reservation.GuestRelation
    ) {
        // The category is looked up on each call and is null when the lookup returns nothing.
        val screenCategory = getCurrentScreenCategory()?.value
        tracker.trackScreen(
            screenName = screenName,
            screenCategory = screenCategory,
            label = label,
            customParams = mapOf("role" to when (relation) {
                // Only booker, primary guest and secondary guest get a named role; any other
                // relation is sent as "unknown role".
                Reservation.GuestRelation.BOOKER -> "booker"
                Reservation.GuestRelation.GUEST_PRIMARY -> "primary guest"
                Reservation.GuestRelation.GUEST_SECONDARY -> "second guest"
                else -> "unknown role"
            })
        )
    }
}
