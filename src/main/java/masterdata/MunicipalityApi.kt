package masterdata

import com.ralretia.app.base_app.shared_data.masterdata.art.model.ArtMainEntity
import com.ralretia.app.base_app.shared_data.masterdata.booking.model.RatePlanEntity
import com.ralretia.app.base_app.shared_data.masterdata.country.model.CountryEntity
import com.ralretia.app.base_app.shared_data.masterdata.faq.model.FaqMainEntity
import com.ralretia.app.base_app.shared_data.masterdata.hotel.model.HotelDetailsEntity
import com.ralretia.app.base_app.shared_data.masterdata.hotel.model.HotelEntity
import com.ralretia.app.base_app.shared_data.masterdata.italy.model.MunicipalityEntity
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * PeltaTor master data (hotels, rate plans, art, FAQ, countries, municipalities), served from the content host
 * that PeltaTorMasterDataClient points at. Texts come in the language given by the language tag.
 */
interface MunicipalityApi {
    @GET("masterdata/v1/hotels")
    suspend fun getHotels(@Query("language") languageTag: String): List<HotelEntity>

    @GET("masterdata/v1/hotels/{hotelCode}")
    suspend fun getHotelDetails(
        @Path("hotelCode") hotelCode: String,
        @Query("language") languageTag: String,
    ): HotelDetailsEntity

    @GET("masterdata/v1/hotels/{hotelCode}/art")
    suspend fun getArtMainEntity(
        @Path("hotelCode") hotelCode: String,
        @Query("language") locale: String,
    ): ArtMainEntity

    /**
     * The reply is a list; callers take its first entry.
     */
    @GET("masterdata/v1/rate-plans/{ratePlanCode}")
    suspend fun getRatePlan(
        @Path("ratePlanCode") ratePlanCode: String,
        @Query("language") language: String,
    ): List<RatePlanEntity>

    @GET("masterdata/v1/hotels/{hotelCode}/faq")
    suspend fun getFaq(
        @Path("hotelCode") hotelCode: String,
        @Query("language") language: String,
    ): FaqMainEntity

    @GET("masterdata/v1/countries")
    suspend fun getCountries(@Query("language") language: String): List<CountryEntity>

    @GET("masterdata/v1/municipalities")
    suspend fun getMunicipalities(): List<MunicipalityEntity>
}
