/*
 * Checks and requests Android runtime permissions for camera, location and notifications, and
 * turns a permission request's result map into per-permission states passed to a callback. The
 * request methods launch a launcher that the caller owns with an array of permission names. A map
 * of names to grant flags, of the kind that launcher yields, is the input handlePermissionsResult
 * expects. It picks a branch from the first entry and sends each permission it reports through
 * reportPermissionResult, which sorts it into granted, temporarily denied or permanently denied.
 * The status checks delegate to the injected checkers for coarse location and notifications, ask
 * ContextCompat for the camera, and use the rationale flag for location and notification access.
 * No state is kept between calls.
 */
package app.permission2

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.activity.result.ActivityResultLauncher
import app.permission.ChannelPermissionChecker
import app.permission.PermissionGrantChecker
import app.permission.PermissionHolder

class PermissionsManager(
    private val courseLocationPermissionGranted: PermissionGrantChecker,
    private val fineLocationPermissionGranted: PermissionHolder,
    private val notificationPermissionGranted: ChannelPermissionChecker
) {
    /**
     * Maps one grant flag to a PermissionState and invokes the callback exactly once per call. The
     * rationale is queried only when the flag is false.
     */
    private fun reportPermissionResult(
        fragment: Fragment,
        permission: String,
        grantResult: Boolean,
        permissionResult: (String, PermissionState) -> Unit
    ) {
        when {
            // The permission was granted by the user
            grantResult -> permissionResult.invoke(permission, PermissionState.GRANTED)

            // The permission was not granted, but if we can launch the system permissions dialog again
            // then the user denied the permission but can be prompted again
            shouldShowRationale(fragment, permission) -> permissionResult.invoke(
                permission,
                PermissionState.DENIED_TEMPORARILY
            )

            // The permission was not granted, and the system permissions dialog cannot be launched again.
            // The user needs to go to System Settings to enable the permission.
            else -> permissionResult.invoke(permission, PermissionState.DENIED_PERMANENTLY)
        }
    }

    /**
     * Goes through requireActivity, so the fragment must be attached or an IllegalStateException
     * is thrown.
     */
    private fun shouldShowRationale(fragment: Fragment, permission: String) =
        ActivityCompat.shouldShowRequestPermissionRationale(fragment.requireActivity(), permission)

    /**
     * Delegates to the injected checker, so the result is whatever that checker reports at call
     * time.
     */
    fun isCourseLocationGranted() = courseLocationPermissionGranted.isGranted()

    fun isNotificationGranted() = notificationPermissionGranted.hasChannelAccess()

    /**
     * True only when the system reports the camera permission as PERMISSION_GRANTED for this
     * context; any other answer yields false.
     */
    fun isCameraGranted(context: Context) =
        PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.CAMERA
        )

    // Calling shouldShowRequestPermissionRationale if permission already granted returns false
    fun hasLocationAccess(activity: Activity) = when {
        // On S and above both rationale flags must be true, so coarse true with fine false gives
        // false; below S only the fine location flag decides.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ->
            ActivityCompat.shouldShowRequestPermissionRationale(
                activity,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) && ActivityCompat.shouldShowRequestPermissionRationale(
                activity,
                Manifest.permission.ACCESS_FINE_LOCATION
            )

        else -> ActivityCompat.shouldShowRequestPermissionRationale(
            activity,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
    }

    /**
     * Needs an attached fragment, since requireActivity throws IllegalStateException otherwise.
     */
    fun hasLocationAccessFor(fragment: Fragment) = hasLocationAccess(fragment.requireActivity())

    /**
     * Below TIRAMISU the && short-circuits to false without a rationale query; from TIRAMISU on,
     * the result is the POST_NOTIFICATIONS rationale flag.
     */
    fun hasNotificationAccess(activity: Activity) =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ActivityCompat.shouldShowRequestPermissionRationale(
            activity,
            Manifest.permission.POST_NOTIFICATIONS
        )

    /**
     * Has the same attachment requirement as hasLocationAccessFor.
     */
    fun hasNotificationAccessFor(fragment: Fragment) =
        hasNotificationAccess(fragment.requireActivity())

    // Reports the permission state for the first permission in the result map
    fun handlePermissionsResult(
        fragment: Fragment,
        resultLauncher: ActivityResultLauncher<Array<String>>,
        permissionMap: Map<String, Boolean>,
        permissionResult: (String, PermissionState) -> Unit
    ) {
        // first() throws NoSuchElementException on an empty map, so at least one entry is
        // required; only the first key chooses the branch.
        permissionMap.entries.first().run {
            // A first key not listed below leads to no callback at all.
            when (key) {
                // Either location key as the first entry leads here, and both fine and coarse are
                // then reported, in that order, so the callback runs twice.
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION -> {
                    // A key missing from the map counts as not granted; below S only fine is
                    // requested, so coarse is absent and its reported result equals fine's.
                    val fineLocationGranted =
                        permissionMap.getOrDefault(Manifest.permission.ACCESS_FINE_LOCATION, false)
                    val coarseLocationGranted =
                        permissionMap.getOrDefault(Manifest.permission.ACCESS_COARSE_LOCATION, false)

                    // Example: fine false and coarse true report fine as temporarily or
                    // permanently denied, depending on the rationale, and then coarse as GRANTED.
                    reportPermissionResult(
                        fragment,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        fineLocationGranted,
                        permissionResult
                    )
                    // Coarse location counts as granted when either location permission was granted
                    reportPermissionResult(
                        fragment,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        fineLocationGranted || coarseLocationGranted,
                        permissionResult
                    )
                }

                Manifest.permission.POST_NOTIFICATIONS -> {
                    // Below TIRAMISU a notification result invokes no callback.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        reportPermissionResult(
                            fragment,
                            Manifest.permission.POST_NOTIFICATIONS,
                            value,
                            permissionResult
                        )
                    }
                }

                // Storage and camera results pass the first entry's flag straight through.
                Manifest.permission.WRITE_EXTERNAL_STORAGE ->
                    reportPermissionResult(
                        fragment,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        value,
                        permissionResult
                    )

                Manifest.permission.CAMERA ->
                    reportPermissionResult(
                        fragment,
                        Manifest.permission.CAMERA,
                        value,
                        permissionResult
                    )

                else -> Unit
            }
        }
    }

    /**
     * Each request method only launches the caller's launcher; the outcome comes back through that
     * launcher, not as a return value.
     */
    fun requestCameraPermission(resultLauncher: ActivityResultLauncher<Array<String>>) {
        resultLauncher.launch(arrayOf(Manifest.permission.CAMERA))
    }

    fun requestLocationPermissions(resultLauncher: ActivityResultLauncher<Array<String>>) {
        val permissions =
            // On Android S+ coarse location is requested together with fine location
            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> arrayOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )

                else -> arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
            }
        // Either array holds only location keys, and the location branch reads both keys by name,
        // whichever one comes first in the result map.
        resultLauncher.launch(permissions)
    }

    /**
     * Launched on any API level; below TIRAMISU, handlePermissionsResult ignores the resulting
     * POST_NOTIFICATIONS entry.
     */
    fun requestNotificationPermission(resultLauncher: ActivityResultLauncher<Array<String>>) {
        resultLauncher.launch(arrayOf(Manifest.permission.POST_NOTIFICATIONS))
    }
}
