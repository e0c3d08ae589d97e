/*
 * Declares remote actions on a room addressed by hotel code and room number: reading its media
 * state, submitting a source string, setting volume, sending media by id and type, and sending
 * playback actions. Only fetchRoomDetails returns data, and the others return TResult<Unit>.
 */
package hotel.room

import app.tresult.TResult
import com.ralretia.app.domain.media.model.keep.MediaType
import media2.MediaControl
import media2.MediaState

interface RoomControlApi {
    suspend fun fetchRoomDetails(
        hotelCode: String,
        roomNumber: String,
    ): TResult<MediaState>

    suspend fun submitRoomCode(
        hotelCode: String,
        roomNumber: String,
        source: String,
    ): TResult<Unit>

    suspend fun setRoomVolume(
        hotelCode: String,
        roomNumber: String,
        volume: Int,
    ): TResult<Unit>

    suspend fun sendMedia(
        hotelCode: String,
        roomNumber: String,
        id: String,
        type: MediaType,
    ): TResult<Unit>

    suspend fun sendRoomAction(
        hotelCode: String,
        roomNumber: String,
        action: MediaControl,
    ): TResult<Unit>
}
