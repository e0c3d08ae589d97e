package hotel2

import app.hotel3.HotelRepository
import app.torbero.switching.TorbeRoSwitchInfo
import app.tresult.TResult

/**
 * Use case responsible for fetching a list of hotels from the hotel repository.
 */
class GetHotelsUseCase(private val repository: HotelRepository) {

    /**
     * Calls the repository to fetch a list of hotels and returns the result.
     */
    suspend fun getHotels(): TResult<List<TorbeRoSwitchInfo>> {
        // The repository's result is returned unchanged, with no filtering or caching at this
        // level.
        return repository.getAllHotels()
    }
}
