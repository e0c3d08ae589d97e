/*
 * Fetches one configuration entry from the Contentful delivery API in the user's language and maps
 * it into a CitizenPlusConfiguration, returned as a TResult from MediaSource.load.
 */
package app.config.data

import app.language2.GetUserLocale
import app.membership.CitizenPlusConfiguration
import app.tresult.TResult
import app.tresult.runCatching
import citizenplus.CitizenPlusConfigurationMapper
import com.contentful.java.cda.CDAClient
import com.contentful.java.cda.CDAEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mediasource.MediaSource

class CitizenPlusConfigurationDataRepository(
    private val mapper: CitizenPlusConfigurationMapper,
    private val getLocale: GetUserLocale,
    private val client: CDAClient
) : MediaSource {

    suspend override fun load(): TResult<CitizenPlusConfiguration> {
        // The locale is resolved before the switch to the IO dispatcher, and it is used for both
        // the query and the mapping.
        val locale = getLocale.resolveLanguageTag()
        return withContext(Dispatchers.IO) {
            TResult.runCatching {
                // include(1) resolves linked entries one level deep; first() throws on an empty
                // result, and TResult.runCatching receives that exception.
                client
                    .fetch(CDAEntry::class.java)
                    .withLocale(locale)
                    .withContentType("ralreTiaPlusConfiguration")
                    .include(1)
                    .all()
                    .entries()
                    .values
                    .first()
                    .let { mapper.map(it, locale) }
            }
        }
    }
}
