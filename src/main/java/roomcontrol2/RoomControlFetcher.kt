package roomcontrol2

import app.roomcontrol.data.RoomControlRepository
import app.roomcontrol.model.RoomControlAvailability
import app.tresult.TResult

class RoomControlFetcher(private val roomControlRepository: RoomControlRepository) {
    /**
     * Returns the repository's sensor reading unchanged, still wrapped in TResult.
     */
    suspend fun fetch(): TResult<RoomControlAvailability> = roomControlRepository.getSensorReading()
}
