/*
 * Reports whether the app's own manifest requests a permission: it fetches the app's PackageInfo
 * with GET_PERMISSIONS and scans requestedPermissions for an exact, case-sensitive match.
 */
package com.adyen.threeds2.internal.deviceinfo.parameter

import android.app.Application
import android.content.pm.PackageInfo
import android.content.pm.PackageManager

// Checks whether the app's manifest requests the given permission
class PermissionRequestedChecker(private val application: Application) : PermissionChecker {

    override fun checkPermission(permission: String): Boolean {
        val packageInfo: PackageInfo? = application.packageManager
            .getPackageInfo(application.packageName, PackageManager.GET_PERMISSIONS)
        var match: String? = null
        // A null PackageInfo or a null requestedPermissions array leaves match null, so the result
        // is false.
        val arrayOfStrings = packageInfo?.requestedPermissions
        if (arrayOfStrings != null) {
            for (requested in arrayOfStrings) {
                if (requested == permission) {
                    match = requested
                    break
                }
            }
        }
        // An empty permission argument that matches an empty entry still gives false, because
        // isNullOrEmpty rejects an empty match.
        return !match.isNullOrEmpty()
    }
}
