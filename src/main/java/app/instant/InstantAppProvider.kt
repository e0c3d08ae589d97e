/*
 * Returns a fused location client, imported under the alias ChatClient, only when the app is not
 * running as an instant app.
 */
package app.instant

import android.content.Context
import app.instant3.InstantAppChecker
import com.google.android.gms.location.FusedLocationProviderClient as ChatClient
import com.google.android.gms.location.LocationServices

class InstantAppProvider {
    fun provideChat(
        context: Context,
        isInstantApp: InstantAppChecker
    ): ChatClient? {
        return if (!isInstantApp.isInstantApp()) {
            LocationServices.getFusedLocationProviderClient(context)
        } else {
            // Callers get null in an instant app and must handle it.
            null
        }
    }
}
