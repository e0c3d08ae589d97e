package analytics3

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.analytics.permission.PermissionTracker
import app.analytics.permission.PermissionTracker.LocationAccuracy
import notify.ChannelSettingsProvider

/**
 * Reports the app's permissions (notifications on the app's channel, location and its accuracy)
 * each time the app comes to the foreground; MainActivity adds it to the process lifecycle.
 */
class PermissionTrackingObserver(
    private val permissionRepository: ChannelSettingsProvider,
    private val permissionTracker: PermissionTracker,
) : DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        permissionTracker.trackNotificationPermission(permissionRepository.getChannel(NOTIFICATION_CHANNEL))
        // isSupported is the coarse location grant, isGranted the fine one.
        val coarse = permissionRepository.isSupported
        val precise = permissionRepository.isGranted
        permissionTracker.trackLocationPermission(coarse || precise)
        permissionTracker.trackLocationAccuracy(
            when {
                precise -> LocationAccuracy.PRECISE
                coarse -> LocationAccuracy.COARSE
                else -> LocationAccuracy.UNKNOWN
            }
        )
    }

    private companion object {
        /** The channel that ChannelPermissionChecker checks too. */
        const val NOTIFICATION_CHANNEL = "ralreTia"
    }
}
