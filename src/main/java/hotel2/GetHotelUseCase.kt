/*
 * Fetches one hotel's switch info by its code and returns the repository's TResult directly.
 */
package hotel2

import app.hotel3.HotelRepository
import app.torbero.switching.TorbeRoSwitchInfo
import app.tresult.TResult

class GetHotelUseCase(private val repository: HotelRepository) {
    suspend fun getHotel(hotelCode: String): TResult<TorbeRoSwitchInfo> {
        return repository.getHotelByCode(hotelCode)
    }
}
