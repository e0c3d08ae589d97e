/*
 * Fetches translation entries for the user's language from a Contentful client, maps them into a
 * key-to-text map and keeps the result in memory. loadSettings returns the cached map when one is
 * set. Otherwise getTranslations resolves the language tag, runs the query on the IO dispatcher
 * and turns any thrown exception into a failed TResult.
 */
package localisation

import app.language2.GetUserLocale
import app.translations.TranslationMapper
import app.tresult.TResult
import app.tresult.getOrNull
import app.tresult.onFailure
import app.tresult.runCatching
import com.contentful.java.cda.CDAClient
import com.contentful.java.cda.CDAEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import spotify.settings.SettingsProvider
import app.logger.Logger

class InstantLocalisationsDataRepository(
    private val localisationCDAEntryMapper: TranslationMapper,
    private val client: CDAClient,
    private val getLocale: GetUserLocale,
) : SettingsProvider {
    /**
     * Null until a fetch succeeds; a failed fetch writes null again, so the next call retries.
     */
    private var translations: Map<String, String>? = null

    override suspend fun loadSettings(): TResult<Map<String, String>> =
        translations?.let {
            TResult.success(it)
        } ?: getTranslations().also {
            translations = it.getOrNull()
        }.onFailure {
            Logger.log(it)
        }

    private suspend fun getTranslations(): TResult<Map<String, String>> =
        getLocale.resolveLanguageTag()
            .let { locale ->
                withContext(Dispatchers.IO) {
                    TResult.runCatching {
                        // Requests up to 1000 translation entries in the resolved locale whose
                        // categories match the given value, with linked entries included one level
                        // deep.
                        client.fetch(CDAEntry::class.java).withLocale(locale)
                            .withContentType("translation")
                            .where("fields.categories[match]",
                                "FNB AppClip")
                            .include(1)
                            .limit(1000).all().let(localisationCDAEntryMapper::mapTranslations)
                    }
                }
            }
}
