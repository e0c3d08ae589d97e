/*
 * Settings contract covering a suspending sync, an enabled flag and result-wrapped string lookup
 * by key.
 */
package app.settings

import app.tresult.TResult

interface SettingsRepository {
    suspend fun syncSettings(): TResult<Unit>
    fun setEnabled(enable: Boolean): TResult<Unit>
    fun isEnabled(): Boolean
    fun getValue(key: String): TResult<String>
}
