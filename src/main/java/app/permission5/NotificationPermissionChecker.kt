/*
 * Reports, for one notification channel, whether the app may show notifications and whether it may
 * still ask the user for permission. getChannel checks the app-wide state first and only then the
 * channel's importance, and every result takes canAskAgain from a stored denial timestamp. The two
 * location properties read separate runtime permissions and take no part in getChannel.
 */
package app.permission5

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import notify.ChannelSettingsProvider
import permission.PermissionInfo
import storage.KeyValueStore

internal class NotificationPermissionChecker(
    private val context: Context,
    private val storageRepository: KeyValueStore,
) : ChannelSettingsProvider {

    override val isSupported: Boolean
        get() =
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION,
            ) == PackageManager.PERMISSION_GRANTED

    override val isGranted: Boolean
        get() =
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION,
            ) == PackageManager.PERMISSION_GRANTED

    override fun getChannel(channelId: String): permission.PermissionInfo {
        // The runtime notification permission is only checked explicitly above API 33
        val appHasPermission =
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.POST_NOTIFICATIONS,
                ) == PackageManager.PERMISSION_GRANTED &&
                    NotificationManagerCompat.from(context).areNotificationsEnabled()
            } else {
                NotificationManagerCompat.from(context).areNotificationsEnabled()
            }
        // When the app-wide check fails, the channel is not looked up, so hasPermission is false.
        if (!appHasPermission) {
            return permission.PermissionInfo(
                hasPermission = appHasPermission,
                canAskAgain = isChatNotificationPermissionUnset(),
            )
        }
        // A channel id the system does not return falls back to the app-wide result, which is true
        // at this point.
        val channel = (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).getNotificationChannel(channelId) ?: return permission.PermissionInfo(
            hasPermission = appHasPermission,
            canAskAgain = isChatNotificationPermissionUnset(),
        )
        // A channel whose importance is IMPORTANCE_NONE counts as blocked even though the app-wide
        // check passed.
        return permission.PermissionInfo(
            hasPermission = channel.importance != NotificationManager.IMPORTANCE_NONE,
            canAskAgain = isChatNotificationPermissionUnset(),
        )
    }

    /**
     * True only when the stored timestamp reads 0, the default passed in; any nonzero value makes
     * canAskAgain false in every result.
     */
    private fun isChatNotificationPermissionUnset(): Boolean =
        storageRepository.getLong("chatNotificationPermissionDeniedTimeStamp", 0L) == 0L
}
