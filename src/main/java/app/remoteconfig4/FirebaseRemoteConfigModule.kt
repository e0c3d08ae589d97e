/*
 * Supplies the FirebaseRemoteConfig singleton and its settings: createSettings sets a one-hour
 * minimum fetch interval, and getRemoteConfig starts applying them asynchronously, returning the
 * instance without waiting.
 */
package app.remoteconfig4

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

class FirebaseRemoteConfigModule {

    fun getRemoteConfig(settings: FirebaseRemoteConfigSettings) =
        FirebaseRemoteConfig.getInstance().apply {
            setConfigSettingsAsync(settings)
        }

    fun createSettings() = FirebaseRemoteConfigSettings.Builder()
        .setMinimumFetchIntervalInSeconds(3600L)
        .build()
}
