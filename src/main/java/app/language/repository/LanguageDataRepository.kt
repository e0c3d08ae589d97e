package app.language.repository

import app.config.LanguageConfig.CONTENTFUL_PRE_SEED_LANGUAGES
import app.language.Language
import app.tresult.TResult
import app.tresult.runCatching
import com.ralretia.app.base_app.data.language.mapper.LanguageEntityMapper
import com.ralretia.app.base_app.data.language.mapper.LanguageListMapper
import com.contentful.java.cda.CDAClient
import com.contentful.java.cda.CDAEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import locale.repo.LocaleRepository
import storage.KeyValueStore

class LanguageDataRepository(
    private val mapper: LanguageEntityMapper,
    private val languageCDAEntryMapper: LanguageListMapper,
    private val client: CDAClient,
    private val storageRepository: KeyValueStore,
) : LocaleRepository {

    // Returns the inverse of the stored "sync done" flag, which is true until a sync has been marked as running.
    override fun isSyncing(): Boolean = !storageRepository.getBoolean(KEY_CONTENTFUL_LANGUAGES_SYNC, true)

    override fun refresh() {
        val languagePreSeedList =
            CONTENTFUL_PRE_SEED_LANGUAGES
        // Overwrites the stored codes, dropping any added through setLocale.
        storageRepository.putStringSet(KEY_CONTENTFUL_LANGUAGES, languagePreSeedList.toSet())
    }


    override suspend fun fetchLocales(): TResult<List<Language>> = withContext(Dispatchers.IO) {
        TResult.runCatching {
            // Only a successful fetch fills the cache. A failure throws inside runCatching, leaves
            // it null, and the next call retries.
            if (cachedLanguages == null) {
                cachedLanguages = client.fetch(CDAEntry::class.java)
                    .withContentType(LANGUAGE_CONTENT_TYPE)
                    .include(1)
                    .all()
                    .let(languageCDAEntryMapper::toLanguageList)
                    .map(mapper::map)
            }

            cachedLanguages!!
        }
    }

    /**
     * The key stores a "done" flag, so the value is inverted: marking a sync as running writes
     * false.
     */
    override fun setSyncing(isSyncing: Boolean) {
        storageRepository.putBoolean(KEY_CONTENTFUL_LANGUAGES_SYNC, !isSyncing)
    }

    // Stored locale codes, or the pre-seeded ones, with "en" always first.
    override fun getLocaleCodes(): List<String> {
        return (storageRepository.getStringSet(KEY_CONTENTFUL_LANGUAGES, null)?.toList()
            ?: CONTENTFUL_PRE_SEED_LANGUAGES.asList())
            .sortedWith { s1, s2 -> compareValues(s1 != "en", s2 != "en") }
    }

    override fun setLocale(localeCode: String) {
        val locales = getLocaleCodes()
        val newLocales = locales + localeCode
        // A set keeps no order, so getLocaleCodes sorts again when reading.
        storageRepository.putStringSet(KEY_CONTENTFUL_LANGUAGES, newLocales.distinct().toSet())
    }

    /**
     * Checks whether the language list has to be synced again for the given locale.
     *
     * A sync is needed when the locale is not one of the pre-seeded languages and the
     * stored vault version is older than the bundled one. Afterwards the stored vault
     * version is set to the bundled one.
     *
     * @param currentLocale The locale code (e.g., "en", "de", "es") currently set in the application.
     * @return **True** if the locale is not pre-seeded and the stored vault version is older
     * than the bundled one; **False** otherwise.
     */
    override suspend fun isLocaleAvailable(currentLocale: String): Boolean {
        val languagePreSeedList =
            CONTENTFUL_PRE_SEED_LANGUAGES
        // A missing stored version defaults to the bundled one, so a fresh install never needs a
        // sync.
        val syncNeeded = currentLocale !in languagePreSeedList
                && SQL_CONTENTFUL_FILE_VERSION > storageRepository.getInt(
            KEY_CONTENTFUL_VAULT_VERSION,
            SQL_CONTENTFUL_FILE_VERSION
        )
        // Written on every call, whatever the result. With a stored 160 and a bundled 161, "de"
        // returns true once, then false on later calls.
        storageRepository.putInt(KEY_CONTENTFUL_VAULT_VERSION, SQL_CONTENTFUL_FILE_VERSION)
        return syncNeeded
    }

    companion object {
        private const val LANGUAGE_CONTENT_TYPE = "language"
        private const val KEY_CONTENTFUL_LANGUAGES_SYNC = "contentful_languages_sync_done"
        private const val KEY_CONTENTFUL_LANGUAGES = "contentful_languages"
        private const val KEY_CONTENTFUL_VAULT_VERSION = "contentful_vault_version"
        private const val SQL_CONTENTFUL_FILE_VERSION = 161
    }

    private var cachedLanguages: List<Language>? = null
}
