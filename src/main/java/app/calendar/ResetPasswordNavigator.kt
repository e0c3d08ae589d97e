package app.calendar

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent

/**
 * Opens the guest's mail app from the reset-password screen, so that the reset link that was just
 * sent can be read.
 */
class ResetPasswordNavigator {
    fun openMailApp(activity: Activity) {
        val intent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_EMAIL)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No mail app on the device: the screen stays as it is.
        }
    }
}
