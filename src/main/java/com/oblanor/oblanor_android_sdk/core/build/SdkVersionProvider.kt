package com.oblanor.oblanor_android_sdk.core.build

import android.os.Build

/**
 * The Android SDK level of the device, which deployment rule targets list as versions.
 */
class SdkVersionProvider {
    fun provideVersion(): Int = Build.VERSION.SDK_INT
}
