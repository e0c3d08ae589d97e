/*
 * Fetches Contentful entries of content type fnbOutlet, either for one hotel or for all, in the
 * user's language, and maps them to outlet entities. Both methods resolve the language tag first.
 * They then run the query and the mapping on the IO dispatcher inside TResult.of.
 */
package app.torbero.contentful

import app.language2.GetUserLocale
import app.torbero.mapper5.TorbeRoContentMapper
import app.tresult.TResult
import app.tresult.of
import com.ralretia.app.torbero.data.torbero.contentful.model.TorbeRoContentOutletEntity
import com.contentful.java.cda.CDAClient
import com.contentful.java.cda.CDAEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InstantContentDataRepository(
    private val torbeRoOutletCDAMapper: TorbeRoContentMapper,
    private val client: CDAClient,
    private val getLocale: GetUserLocale
) {

    suspend fun getTorbeRoOutlets(hotelCode: String): TResult<List<TorbeRoContentOutletEntity>> {
        // The tag is resolved before switching to IO and feeds both the query locale and the
        // mapper, so both use one language.
        val languageTag = getLocale.resolveLanguageTag()
        return withContext(Dispatchers.IO) {
            TResult.of {
                // The hotel code is uppercased before matching fields.hotel, and include(3)
                // resolves linked entries up to three levels deep.
                val fnBOutlets = client
                    .fetch(CDAEntry::class.java)
                    .withLocale(languageTag)
                    .where("fields.hotel", hotelCode.uppercase())
                    .withContentType("fnbOutlet")
                    .include(3)
                    .all()
                torbeRoOutletCDAMapper.mapOutlets(fnBOutlets, languageTag)
            }
        }
    }

    suspend fun getTorbeRoOutlets(): TResult<List<TorbeRoContentOutletEntity>> {
        val languageTag = getLocale.resolveLanguageTag()
        return withContext(Dispatchers.IO) {
            TResult.of {
                // With no hotel filter, limit(1000) requests up to 1000 entries in one response.
                val fnBOutlets = client
                    .fetch(CDAEntry::class.java)
                    .withLocale(languageTag)
                    .withContentType("fnbOutlet")
                    .include(3)
                    .limit(1000)
                    .all()
                torbeRoOutletCDAMapper.mapOutlets(fnBOutlets, languageTag)
            }
        }
    }

}
