package com.oblanor.oblanor_android_sdk.ui.viewcomponents.componentsmodel

import android.graphics.Bitmap

/**
 * The screenshot a screenshot block holds and whether it is to be sent.
 */
data class ScreenShotData(
    val screenShot: Bitmap?,
    val doSendScreenShot: Boolean
)
