/*
 * Loads hotel data from the master data API in the user's language and turns it into domain models
 * for HotelProfileRepository. Each call resolves the language tag first, runs the API call inside
 * TResult.of, then converts the payload with mapAsync.
 */
package hotel.masterdata

import masterdata.MasterDataApiProvider
import app.hotel4.Hotel
import app.hotel4.HotelDetails
import app.language2.GetUserLocale
import app.masterdata.mapper.HotelDetailsMapper
import app.masterdata.mapper.HotelMapper
import app.datasource.HotelProfileRepository
import app.tresult.TResult
import app.tresult.mapAsync
import app.tresult.of

internal class HotelMasterDataRepository(
  private val detailsMapper: HotelDetailsMapper,
  private val reservationMapper: HotelMapper,
  private val getUserLocale: GetUserLocale,
  apiProvider: MasterDataApiProvider
) : HotelProfileRepository {

  /**
   * Kotlin's lazy builds the API client on first use rather than at construction, then reuses it.
   */
  private val dataSource by lazy { apiProvider.getMasterDataApi() }

  override suspend fun getHotelProfile(hotelCode: String): TResult<HotelDetails> {
    // The tag is resolved on every call, so a locale change takes effect on the next request.
    val languageTag = getUserLocale.resolveLanguageTag()

    return TResult.of { dataSource.getHotelDetails(hotelCode, languageTag) }
      .mapAsync { entity -> detailsMapper.map(entity) }
  }

  override suspend fun getProfileList(): TResult<List<Hotel>> {
    val languageTag = getUserLocale.resolveLanguageTag()

    // The result list can be shorter than the API response, or empty.
    return TResult.of { dataSource.getHotels(languageTag) }
      .mapAsync { entities ->
        // Hotels the mapper cannot convert are left out
        entities.mapNotNull { entity ->
          reservationMapper.map(entity)
        }
      }
  }
}
