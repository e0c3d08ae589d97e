/*
 * Loads settings asynchronously as string key-value pairs wrapped in a TResult.
 */
package spotify.settings

import app.tresult.TResult

interface SettingsProvider {
    suspend fun loadSettings(): TResult<Map<String, String>>
}
