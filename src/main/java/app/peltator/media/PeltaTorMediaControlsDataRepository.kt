/*
 * Implements RoomControlApi by forwarding hotel room media commands to the peltaTorApi supplied by
 * ApiProvider. Each request runs inside TResult.safeRunAsync with hotelCode and roomNumber passed
 * through unchanged. The room-details response is converted by MediaStateMapper. The command
 * responses are discarded by mapping them to Unit, so callers only see whether the TResult
 * succeeded. Control actions are first turned into request bodies by ControlMediaRequestMapper,
 * and the call stops early when no body exists.
 */
package app.peltator.media

import app.tresult.TResult
import app.tresult.safeRunAsync
import app.tresult.map
import app.tresult.flatMap
import com.ralretia.app.base_app.shared_data.peltator.model.media.ChannelRequestEntity
import com.ralretia.app.base_app.shared_data.peltator.model.media.MovieRequestEntity
import com.ralretia.app.base_app.shared_data.peltator.model.media.SourceRequestEntity
import com.ralretia.app.base_app.shared_data.peltator.model.media.VideoRequestEntity
import com.ralretia.app.base_app.shared_data.peltator.model.media.VolumeRequestEntity
import com.ralretia.app.domain.media.model.keep.MediaType
import data.api.ApiProvider
import hotel.room.RoomControlApi
import media2.MediaControl
import media2.MediaState
import app.mapping2.ControlMediaRequestMapper
import app.mapping2.MediaStateMapper

class PeltaTorMediaControlsDataRepository(
    apiProvider: ApiProvider,
    private val controlMediaRequestMapper: ControlMediaRequestMapper,
    private val mediaStateMapper: MediaStateMapper
) : RoomControlApi {

    /**
     * The lazy delegate defers reading apiProvider.peltaTorApi until the first request, and every
     * later call reuses that same instance.
     */
    private val apiLazy = lazy { apiProvider.peltaTorApi }
    private val api get() = apiLazy.value


    override suspend fun fetchRoomDetails(
        hotelCode: String,
        roomNumber: String,
    ): TResult<MediaState> = TResult.safeRunAsync {
        // The raw response goes through mediaStateMapper.toMediaState in the map step, which gives
        // the result its MediaState type.
        api.fetchRoomDetails(
            hotelCode = hotelCode,
            roomNumber = roomNumber
        )
    }.map { result ->
        mediaStateMapper.toMediaState(result)
    }


    /**
     * The source string becomes the sourceId of a SourceRequestEntity sent to setInput, and the
     * response body is dropped.
     */
    override suspend fun submitRoomCode(
        hotelCode: String,
        roomNumber: String,
        source: String
    ): TResult<Unit> = TResult.safeRunAsync {
        api.setInput(
            hotelCode = hotelCode,
            roomNumber = roomNumber,
            SourceRequestEntity(sourceId = source)
        )
    }.map { }

    /**
     * The volume number is forwarded as given in a VolumeRequestEntity, and no range check happens
     * here.
     */
    override suspend fun setRoomVolume(
        hotelCode: String,
        roomNumber: String,
        volume: Int,
    ): TResult<Unit> =
        TResult.safeRunAsync {
            api.setVolume(
                hotelCode,
                roomNumber,
                VolumeRequestEntity(volume = volume)
            )
        }.map { }

    override suspend fun sendMedia(
        hotelCode: String,
        roomNumber: String,
        id: String,
        type: MediaType
    ): TResult<Unit> =
        TResult.safeRunAsync {
            // RADIO and TV both go to playChannel with ChannelRequestEntity(id), MOVIE goes to
            // playMovie, and CHANNELM goes to playVideo. Any other MediaType makes no request: the
            // block yields null, which is then mapped to Unit like the other branches.
            when (type) {
                MediaType.MOVIE -> api.playMovie(
                    hotelCode,
                    roomNumber,
                    movie = MovieRequestEntity(id)
                )

                MediaType.RADIO -> api.playChannel(
                    hotelCode,
                    roomNumber,
                    channelRequestBody = ChannelRequestEntity(id)
                )

                MediaType.TV -> api.playChannel(
                    hotelCode,
                    roomNumber,
                    channelRequestBody = ChannelRequestEntity(id)
                )

                MediaType.CHANNELM -> api.playVideo(
                    hotelCode,
                    roomNumber,
                    video = VideoRequestEntity(id)
                )

                else -> null
            }

        }.map { }

    override suspend fun sendRoomAction(
        hotelCode: String,
        roomNumber: String,
        action: MediaControl
    ): TResult<Unit> {
        // Actions without a request mapping are reported as a failure
        val body = controlMediaRequestMapper.toRequest(action) ?: return TResult.failure(
            NullPointerException("todo: this control type is not available for now ):")
        )
        // This runs only when the mapper produced a body, so an unmapped action returns its
        // failure without contacting the API.
        val result = TResult.safeRunAsync {
            api.controlMedia(
                hotelCode, roomNumber,
                body
            )
        }
        return result.map { }
    }
}
