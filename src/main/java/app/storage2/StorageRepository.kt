/*
 * Stores and reads app settings as key-value pairs in one private SharedPreferences file, passing
 * each KeyValueStore call straight to it. Every write opens its own editor and ends it with apply,
 * so each put or remove is a separate edit.
 */
package app.storage2

import android.content.Context
import storage.KeyValueStore

/**
 * [KeyValueStore] over the app's private SharedPreferences file.
 */
class StorageRepository(context: Context) : KeyValueStore {

    /**
     * Opened under a fixed name with MODE_PRIVATE, so any instance built from a Context of the app
     * uses the same file.
     */
    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    override fun getString(key: String, defaultValue: String?): String? = preferences.getString(key, defaultValue)
    /**
     * apply changes the in-memory values at once and writes to disk in the background, so a later
     * get sees the new value.
     */
    override fun putString(key: String, value: String?) = preferences.edit().putString(key, value).apply()
    override fun getBoolean(key: String, defaultValue: Boolean) = preferences.getBoolean(key, defaultValue)
    override fun putBoolean(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()
    override fun getInt(key: String, defaultValue: Int) = preferences.getInt(key, defaultValue)
    override fun putInt(key: String, value: Int) = preferences.edit().putInt(key, value).apply()
    override fun getLong(key: String, defaultValue: Long) = preferences.getLong(key, defaultValue)
    override fun putLong(key: String, value: Long) = preferences.edit().putLong(key, value).apply()
    override fun getStringSet(key: String, defaultValue: Set<String>?): Set<String>? =
        preferences.getStringSet(key, defaultValue)
    override fun putStringSet(key: String, value: Set<String>?) = preferences.edit().putStringSet(key, value).apply()
    override fun getAll(): Map<String, *> = preferences.all
    override fun remove(key: String) = preferences.edit().remove(key).apply()

    private companion object {
        const val PREFERENCES_NAME = "app_storage"
    }
}
