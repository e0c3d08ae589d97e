/*
 * Reads a stored preferred locale string from a key-value store and reports a missing value as a
 * failed result.
 */
package localisation

import app.tresult.TResult
import app.repository.AppRepository
import java.util.NoSuchElementException
import storage.KeyValueStore

class PreferredLocaleRepository(
    private val storageRepository: KeyValueStore,
) : AppRepository {
    override fun getLocale(): TResult<String> {
        // With a null default, a missing key produces a NoSuchElementException failure rather than
        // a fallback string.
        return storageRepository.getString(PreferredLocaleKey, null)
            ?.let { locale -> TResult.success(locale) }
            ?: TResult.failure(NoSuchElementException())
    }

    companion object {
        private const val PreferredLocaleKey = "PreferredLocale"
    }
}
