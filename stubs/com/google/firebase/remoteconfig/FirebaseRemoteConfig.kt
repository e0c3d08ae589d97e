// Stand-in for Firebase Remote Config's FirebaseRemoteConfig (firebase-config is not served). It
// keeps the values set in it through setDefaultsAsync; fetchAndActivate fetches the project's
// parameters from Remote Config's server and activates them (keeping the values it has when the
// server can't be reached), and a key that holds no value answers the static default.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject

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

    /** Fetches and activates the project's parameters; the task answers whether any were activated. */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(runCatching {
        val options = FirebaseApp.getInstance().options
        val connection = URL("https://firebaseremoteconfig.googleapis.com/v1/projects/${options.projectId}/namespaces/firebase:fetch")
            .openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(JSONObject().put("appId", options.applicationId).toString().toByteArray()) }
        val entries = JSONObject(connection.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }).getJSONObject("entries")
        synchronized(this) { entries.keys().forEach { values[it] = entries.getString(it) } }
        entries.length() > 0
    }.getOrDefault(false))

    companion object {
        private val shared by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = shared
    }
}
