package app.intent

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings

/**
 * Builds the intents that open this app's pages in the system settings.
 */
class AppLauncher {

    /** The system page with this app's details, where its permissions and notifications are set. */
    fun getSettingsIntent(context: Context): Intent =
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    /** The system page where this app is set to open its links (Android 12 and later), else null. */
    fun getAppLinkIntent(context: Context): Intent? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Intent(Settings.ACTION_APP_OPEN_BY_DEFAULT_SETTINGS, Uri.parse("package:" + context.packageName))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        } else {
            null
        }

    // The screens ask for the app's settings page under these names as well.
    fun createSettingsIntent(context: Context): Intent = getSettingsIntent(context)
    fun permissionIntent(context: Context): Intent = getSettingsIntent(context)
    fun getAppInstalledIntent(context: Context): Intent = getSettingsIntent(context)
    fun createIntent(context: Context): Intent = getSettingsIntent(context)
}
