/*
 * Vibrates the device once for the given time, choosing the vibrator API by the running Android
 * version.
 */
package com.oblanor.oblanor_android_sdk.core.ex

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager

/**
 * Performs a short one-shot vibration for the given duration.
 */
fun Context.vibrate(durationMillis: Long) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        val vibratorManager =
            this.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
        // The second argument of createOneShot is the amplitude, which is taken in the range 1 to
        // 255, so 2 is close to the weakest setting. durationMillis must be positive.
        vibratorManager.defaultVibrator.vibrate(
            VibrationEffect.createOneShot(
                durationMillis,
                2
            )
        )
    } else {
        // Before Android 12 there is no VibratorManager, so the older Vibrator service and its
        // duration-only vibrate call are used, which take no amplitude.
        val vibratorService = this.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        vibratorService.vibrate(durationMillis)
    }
}
