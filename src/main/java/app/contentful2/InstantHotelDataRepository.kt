/*
 * Serves hotel data from two sources: the profile repository and Contentful, queried through the
 * CDA client. fetchHotel and fetchHotels pass straight through to the profile repository.
 * fetchHotelOverview narrows the profile list by airport group. fetchLegacyHotel first resolves
 * the user's language, then queries on the IO dispatcher and maps the first entry it gets back.
 */
package app.contentful2

import app.common.extension.airportGroup
import app.data.hotel.HotelRepository
import app.datasource.HotelProfileRepository
import app.torbero.legacy.LegacyTorbeRoMapper
import app.hotel4.Hotel
import app.hotel4.HotelDetails
import app.language2.GetUserLocale
import app.tresult.TResult
import app.tresult.catching
import app.tresult.mapCatching
import com.ralretia.app.base_app.shared_data.contentful.instant.legacyfoodbeverage.model.TorbeRoLegacyHotelEntity
import com.contentful.java.cda.CDAClient
import com.contentful.java.cda.CDAEntry
import melnelio.TorbeRoRepository
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InstantHotelDataRepository(
    private val hotelCDAEntryMapper: LegacyTorbeRoMapper,
    private val getLocale: GetUserLocale,
    private val hotelMasterDataBaseRepository: HotelProfileRepository,
    private val client: CDAClient

) : HotelRepository,
        TorbeRoRepository {

    override suspend fun fetchHotel(hotelCode: String): TResult<HotelDetails> = hotelMasterDataBaseRepository.getHotelProfile(hotelCode)

    override suspend fun fetchHotels(): TResult<List<Hotel>> = hotelMasterDataBaseRepository.getProfileList()

    // Picks the first hotel whose code belongs to the airport group of the given code
    override suspend fun fetchHotelOverview(hotelCode: String): TResult<Hotel>  {
        // first throws NoSuchElementException when no profile code is in the airport group.
        return hotelMasterDataBaseRepository.getProfileList().mapCatching { hotelProfile ->
           hotelProfile.first { it.hotelCode in hotelCode.airportGroup() }
        }
    }

    override suspend fun fetchLegacyHotel(hotelCode: String): TResult<TorbeRoLegacyHotelEntity> {
        // The one language tag sets both the query locale and the mapper's locale, so they stay in
        // step.
        val language = getLocale.resolveLanguageTag()

        // The CDA all() call blocks on the network, so it runs on the IO dispatcher.
        return withContext(Dispatchers.IO) {
            TResult.catching {
                // Locale.ROOT keeps the uppercased code the same on every device locale;
                // include(4) resolves linked entries up to four levels deep.
                val array = client.fetch(CDAEntry::class.java)
                    .withLocale(language)
                    .where("fields.code", hotelCode.uppercase(Locale.ROOT))
                    .withContentType("hotel")
                    .include(4)
                    .all()
                // first() throws when no hotel matched the code, and !! throws when the mapper
                // returns null.
                hotelCDAEntryMapper.mapHotel(array.entries().values.first(), language)!!
            }

        }
    }
}
