/*
 * Asks the permissions manager whether notification access is granted for the activity held at
 * construction, so callers need not pass the activity.
 */
package app.permission3

import android.app.Activity
import app.permission2.PermissionsManager

class NotificationPermissionChecker(
    private val provider: PermissionsManager,
    private val activity: Activity,
) {
    suspend fun hasNotificationPermission(): Boolean = provider.hasNotificationAccess(activity)
}
