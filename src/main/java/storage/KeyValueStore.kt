/*
 * Typed get and put pairs by string key. Each getter takes the value to fall back on. getAll lists
 * all entries and remove deletes one key.
 */
package storage

/**
 * Persistent key-value storage of small values (flags, timestamps, serialized entries).
 */
interface KeyValueStore {
    /**
     * Both the default and the stored value may be null.
     */
    fun getString(key: String, defaultValue: String?): String?
    fun putString(key: String, value: String?)
    fun getBoolean(key: String, defaultValue: Boolean): Boolean
    fun putBoolean(key: String, value: Boolean)
    fun getInt(key: String, defaultValue: Int): Int
    fun putInt(key: String, value: Int)
    fun getLong(key: String, defaultValue: Long): Long
    fun putLong(key: String, value: Long)
    fun getStringSet(key: String, defaultValue: Set<String>?): Set<String>?
    fun putStringSet(key: String, value: Set<String>?)
    /**
     * Values are typed only as *, since entries of different types share one map.
     */
    fun getAll(): Map<String, *>
    fun remove(key: String)
}
