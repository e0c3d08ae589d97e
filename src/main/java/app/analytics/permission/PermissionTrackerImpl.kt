/*
 * Turns permission states into fixed strings and stores each one as a user property on the given
 * Tracker, not as an event.
 */
package app.analytics.permission

import app.analytics.Tracker
import app.analytics.permission.PermissionTracker.LocationAccuracy
import permission.PermissionInfo

class PermissionTrackerImpl(private val tracker: Tracker) : PermissionTracker {
    override fun trackLocationAccuracy(accuracy: LocationAccuracy) {
        tracker.setUserProperty("location_accuracy", accuracy.analyticsKey)
    }

    override fun trackNotificationPermission(info: PermissionInfo) {
        // A permission counts as not determined only when it is not granted but can still be
        // requested. Any granted permission is reported as authorised, whatever canAskAgain says.
        // Everything else is reported as denied.
        val value = if (!info.hasPermission && info.canAskAgain) "not_determined"
        else if (info.hasPermission) "authorised" else "denied"
        tracker.setUserProperty("notification_permission", value)
    }

    override fun trackLocationPermission(granted: Boolean) {
        val value = if (granted) "authorised_when_in_use" else "denied"
        tracker.setUserProperty("location_permission", value)
    }

    companion object
}
