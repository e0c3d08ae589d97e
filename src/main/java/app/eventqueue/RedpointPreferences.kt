/*
 * Keeps a device id and a visitor id as strings in a private SharedPreferences file, where a
 * missing key reads back as null.
 */
package app.eventqueue

import android.content.Context
import android.content.SharedPreferences
import java.util.UUID

// Stores the Redpoint device id and visitor id
class RedpointPreferences(context: Context) {
    private var preferences: SharedPreferences =
        context.getSharedPreferences(STORAGE_KEY, Context.MODE_PRIVATE)

    private fun getPref(key: String): String? = preferences.getString(key, null)

    /**
     * apply() updates the in-memory values at once and writes to disk in the background, and a
     * null value removes the key.
     */
    private fun putPref(key: String, value: String?): Unit = preferences.edit().putString(key, value).apply()

    fun getDeviceId(): String {
        // The first read generates a random UUID and saves it, so later reads return that same id.
        return getPref(KEY_DEVICE_ID) ?: UUID.randomUUID().toString().also {
            setDeviceId(it)
        }
    }

    fun getVisitorId(): String? {
        return getPref(KEY_VISITOR_ID)
    }

    fun setDeviceId(value: String) {
        putPref(KEY_DEVICE_ID, value)
    }

    fun setVisitorId(value: String?) {
        putPref(KEY_VISITOR_ID, value)
    }

    private companion object {
        private const val STORAGE_KEY = "Redpoint"
        private const val KEY_DEVICE_ID = "device_id"
        private const val KEY_VISITOR_ID = "visitor_id"
    }
}
