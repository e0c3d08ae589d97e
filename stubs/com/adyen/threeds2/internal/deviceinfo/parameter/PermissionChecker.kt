// Stand-in for the Adyen 3DS2 SDK's PermissionChecker (the 3DS2 SDK is not served as the in-tree
// device-info code calls it): tells whether the app holds or asks for a permission.
package com.adyen.threeds2.internal.deviceinfo.parameter

interface PermissionChecker {
    fun checkPermission(permission: String): Boolean
}
