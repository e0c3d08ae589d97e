/*
 * Declares the sync flag, refresh, fetching of available languages, listing locale codes and
 * choosing the active locale.
 */
package locale.repo

import app.language.Language
import app.tresult.TResult

interface LocaleRepository {
    fun isSyncing(): Boolean
    fun refresh()
    suspend fun fetchLocales(): TResult<List<Language>>
    fun setSyncing(isSyncing: Boolean)
    fun getLocaleCodes(): List<String>
    fun setLocale(localeCode: String)
    suspend fun isLocaleAvailable(currentLocale: String): Boolean
}
