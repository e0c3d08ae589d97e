// Stand-in for Firebase Remote Config's FirebaseRemoteConfig (firebase-config is not served): it
// keeps the defaults set in it through setDefaultsAsync; fetchAndActivate fetches the project's values
// from Remote Config's REST fetch endpoint (the project and key of the default FirebaseApp) and
// activates them (they answer before the defaults), and a key that holds neither answers the static default.
package com.google.firebase.remoteconfig

import android.os.Build
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.Executors
import org.json.JSONObject

class FirebaseRemoteConfig private constructor() {
    /** The activated values (fetched), and the defaults that answer a key that holds none. */
    private val values = LinkedHashMap<String, String>()
    private val defaults = LinkedHashMap<String, String>()
    private var settings = FirebaseRemoteConfigSettings.Builder().build()

    /** Every key that holds a value, with that value. */
    val all: Map<String, FirebaseRemoteConfigValue>
        @Synchronized get() = (defaults + values).mapValues { (_, value) -> FirebaseRemoteConfigValue.of(value) }

    @Synchronized
    fun getValue(key: String): FirebaseRemoteConfigValue = FirebaseRemoteConfigValue.of(values[key] ?: defaults[key] ?: "")

    @Synchronized
    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void?> {
        defaults.forEach { (key, value) -> this.defaults[key] = value.toString() }
        return Tasks.forResult(null)
    }

    @Synchronized
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    /** Fetches the values and activates them; the task answers whether newer values were activated. */
    fun fetchAndActivate(): Task<Boolean> = Tasks.call(executor) {
        val app = FirebaseApp.getInstance()
        val context = app.applicationContext
        val request = JSONObject()
            .put("appInstanceId", instanceId)
            .put("appId", app.options.applicationId)
            .put("packageName", context.packageName)
            .put("appVersion", context.packageManager.getPackageInfo(context.packageName, 0).versionName)
            .put("platformVersion", Build.VERSION.SDK_INT.toString())
            .put("languageCode", Locale.getDefault().toLanguageTag())
            .put("timeZone", TimeZone.getDefault().id)
            .put("sdkVersion", "stand-in")
        val url = URL("https://firebaseremoteconfig.googleapis.com/v1/projects/${app.options.gcmSenderId}/namespaces/firebase:fetch")
        val connection = (url.openConnection() as HttpURLConnection).apply {
            requestMethod = "POST"
            doOutput = true
            setRequestProperty("Content-Type", "application/json")
            setRequestProperty("X-Goog-Api-Key", app.options.apiKey)
        }
        connection.outputStream.use { it.write(request.toString().toByteArray()) }
        if (connection.responseCode != 200) throw java.io.IOException("Remote Config fetch failed: ${connection.responseCode}")
        val response = JSONObject(connection.inputStream.reader().use { it.readText() })
        val entries = response.optJSONObject("entries")
        synchronized(this) {
            entries?.keys()?.forEach { values[it] = entries.getString(it) }
        }
        response.optString("state") == "UPDATE"
    }

    private val instanceId = UUID.randomUUID().toString()
    private val executor = Executors.newSingleThreadExecutor()

    companion object {
        private val shared by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = shared
    }
}
