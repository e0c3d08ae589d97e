/*
 * Declares how location accuracy and the notification and location permission states are reported
 * to analytics.
 */
package app.analytics.permission

import permission.PermissionInfo

interface PermissionTracker {
    /**
     * analyticsKey is the exact string recorded for each accuracy level.
     */
    enum class LocationAccuracy(val analyticsKey: String) {
        COARSE("coarse"),
        PRECISE("precise"),
        UNKNOWN("unknown")
    }

    fun trackLocationAccuracy(accuracy: LocationAccuracy)
    fun trackNotificationPermission(info: PermissionInfo)
    fun trackLocationPermission(granted: Boolean)
}
