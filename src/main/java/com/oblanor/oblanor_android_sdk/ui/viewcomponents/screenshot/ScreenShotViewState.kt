/*
 * Carries the flags, permission name and intent that a screenshot screen reacts to, all off or
 * empty by default.
 */
package com.oblanor.oblanor_android_sdk.ui.viewcomponents.screenshot

import android.content.Intent

data class ScreenShotViewState(
    val launchStorage: Boolean = false,
    val requestStoragePermissionLauncher: Boolean = false,
    val undoSelectedPhoto: Boolean = false,
    val permission: String = "",
    val intent: Intent? = null
)
