// Stand-in for Firebase Remote Config's FirebaseRemoteConfig (firebase-config is not served). No
// backend is reached: it keeps the values set in it through setDefaultsAsync, fetchAndActivate
// completes at once with them, and a key that holds no value answers the static default.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig private constructor() {
    private val values = LinkedHashMap<String, String>()
    private var settings = FirebaseRemoteConfigSettings.Builder().build()

    /** Every key that holds a value, with that value. */
    val all: Map<String, FirebaseRemoteConfigValue>
        @Synchronized get() = values.mapValues { (_, value) -> FirebaseRemoteConfigValue.of(value) }

    @Synchronized
    fun getValue(key: String): FirebaseRemoteConfigValue = FirebaseRemoteConfigValue.of(values[key] ?: "")

    @Synchronized
    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void?> {
        defaults.forEach { (key, value) -> values[key] = value.toString() }
        return Tasks.forResult(null)
    }

    @Synchronized
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    /** Nothing is fetched, so no newer values are activated and the task answers false. */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    companion object {
        private val shared by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = shared
    }
}
