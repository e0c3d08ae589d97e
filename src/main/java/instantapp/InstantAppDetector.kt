package instantapp

import android.content.Context
import android.os.Build

/**
 * Tells whether this process runs as an instant app, as the package manager reports it.
 */
object InstantAppDetector {
    fun isInstantApp(context: Context): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && context.packageManager.isInstantApp
}
