package app.data.hotel

import app.hotel4.Hotel
import app.hotel4.HotelDetails
import app.tresult.TResult

/**
 * Hotel data provider
 */
interface HotelRepository {

    /**
     * Fetches list of hotels
     *
     * @return A TResult containing list of hotels or error
     */
    suspend fun fetchHotels(): TResult<List<Hotel>>

    /**
     * Fetches hotel overview data for given hotel code
     * @param hotelCode code of the hotel to fetch
     * @return A TResult with the Hotel object or an error
     */
    suspend fun fetchHotelOverview(hotelCode: String): TResult<Hotel>

    /**
     * Fetches hotel details for given hotel code
     * @param hotelCode code of the hotel to fetch details for
     * @return A TResult with the HotelDetails object or an error
     */
    suspend fun fetchHotel(hotelCode: String): TResult<HotelDetails>
}
