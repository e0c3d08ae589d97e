package app.hotel3

import app.torbero.switching.TorbeRoSwitchInfo
import app.tresult.TResult

/**
 * Hotels come back as TorbeRoSwitchInfo, wrapped in TResult.
 */
interface HotelRepository {

    suspend fun getHotelByCode(hotelCode: String): TResult<TorbeRoSwitchInfo>

    suspend fun getAllHotels(): TResult<List<TorbeRoSwitchInfo>>
}
