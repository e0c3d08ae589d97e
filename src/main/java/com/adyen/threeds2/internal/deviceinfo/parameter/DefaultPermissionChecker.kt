/*
 * Answers PermissionChecker queries by checking the application's own granted permissions through
 * ContextCompat.
 */
package com.adyen.threeds2.internal.deviceinfo.parameter

import android.app.Application
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * Default implementation of [PermissionChecker].
 */
internal class DefaultPermissionChecker(private val application: Application) : PermissionChecker {
    override fun checkPermission(permission: String): Boolean {
        // Any result other than PERMISSION_GRANTED, including denial, yields false.
        return ContextCompat.checkSelfPermission(application, permission) == PackageManager.PERMISSION_GRANTED
    }
}
