package app.device

import android.content.Context
import app.network7.SingletonHolder
import java.util.UUID

/**
 * This installation as the messaging core sees it: a device id made once and kept in the app's
 * private preferences, the database file named after it, and the value that, with that name,
 * derives the database key.
 */
class DeviceInfo private constructor(context: Context) {

    private val packageName: String = context.packageName

    val deviceId: String = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).let { prefs ->
        prefs.getString(KEY_DEVICE_ID, null)
            ?: UUID.randomUUID().toString().also { prefs.edit().putString(KEY_DEVICE_ID, it).apply() }
    }

    fun databaseName(): String = "smi_$deviceId.db"

    fun encryptionTarget(): String = "$packageName:$deviceId"

    companion object : SingletonHolder<DeviceInfo, Context>(::DeviceInfo) {
        private const val PREFERENCES = "smi_device"
        private const val KEY_DEVICE_ID = "device_id"
    }
}
