/*
 * Keeps fetched translations in memory and serves them by key, and stores one boolean flag in
 * key-value storage. syncSettings must succeed before getValue returns anything; clear puts the
 * repository back into that unsynced state.
 */
package app.localization3

import app.settings.SettingsRepository
import app.tresult.TResult
import app.tresult.getOrThrow
import app.tresult.safeRunAsync
import storage.KeyValueStore
import translation.TranslationRepository
import app.localization.LocalizationError

class LocalizationDataRepository(
    private val contentRepository: TranslationRepository,
    private val storageRepository: KeyValueStore
) : SettingsRepository {

    /**
     * Null means not yet synced or cleared by clear.
     */
    private var translations: Map<String, String>? = null

    override suspend fun syncSettings(): TResult<Unit> = TResult.safeRunAsync {
        // A failed fetch, or a null key or translation, throws before the assignment, so the
        // previous map is kept; with duplicate keys the last entry wins.
        translations = contentRepository.fetchTranslations().getOrThrow().associate {
            it.key!! to it.translation!!
        }
    }

    override fun setEnabled(enable: Boolean): TResult<Unit> = TResult.success(
        storageRepository.putBoolean(DEBUG_KEY_READER_ACCESSIBILITY, enable)
    )

    override fun isEnabled(): Boolean =
        storageRepository.getBoolean(DEBUG_KEY_READER_ACCESSIBILITY, false)

    /**
     * An unknown key falls back to the key itself, so "a.b" returns success("a.b"), while an
     * unsynced repository returns a failure.
     */
    override fun getValue(key: String): TResult<String> {
        return translations?.let { translations ->
            TResult.success(translations.getOrElse(key) { key })
        } ?: TResult.failure(LocalizationError())
    }

    fun clear() {
        translations = null
    }

    companion object {
        private const val DEBUG_KEY_READER_ACCESSIBILITY = "debugKeyReaderAccessibility"
    }
}
