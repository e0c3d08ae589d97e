/*
 * Finds a room's media channel by id and returns it paired with the full channel list, tagged as
 * TV or radio. Each lookup fetches its list and picks the match inside runCatching, so a missing
 * id becomes a Failure rather than an exception. The matched channel is then paired with a
 * MediaChannelsWithType built from the same list.
 */
package app.media.usecase

import app.hotel4.HotelDetails
import app.tresult.TResult
import app.tresult.flatMap
import app.tresult.runCatching
import com.ralretia.app.domain.media.model.keep.MediaType
import hotel.room.ReservationApi
import media2.MediaChannel
import media2.MediaChannelsWithType

class GetMediaChannelByID(
    private val goodBitsmediaRepository: ReservationApi
) {
    // Looks the id up among the TV channels first and falls back to the radio channels.
    suspend operator fun invoke(
        details: HotelDetails, roomNumber: String, id: String
    ): TResult<Pair<MediaChannel, MediaChannelsWithType>> {
        // A TV fetch error and a missing TV id are handled the same way. If the radio lookup also
        // fails, only the radio failure is returned, and the TV failure is dropped.
        return when (val getTv = getTVChannels(details, roomNumber, id)) {
            is TResult.Failure -> getRadioChannels(details, roomNumber, id)
            is TResult.Success -> getTv
        }
    }

    private suspend fun getRadioChannels(
        details: HotelDetails,
        roomNumber: String,
        id: String
    ): TResult<Pair<MediaChannel, MediaChannelsWithType>> {
        return goodBitsmediaRepository.getRadioChannels(details, roomNumber)
            .flatMap { channels ->
                TResult.runCatching { channels.first { channel -> channel.id == id } to channels }
            }
            .flatMap { (channel, channels) ->
                TResult.runCatching {
                    channel to MediaChannelsWithType(MediaType.RADIO, channels)
                }
            }
    }

    private suspend fun getTVChannels(
        details: HotelDetails,
        roomNumber: String,
        id: String
    ): TResult<Pair<MediaChannel, MediaChannelsWithType>> {
        // The TV list comes from getTVChannels. If an id appears twice, its first entry is used.
        return goodBitsmediaRepository.getTVChannels(details, roomNumber)
            .flatMap { channels ->
                TResult.runCatching { channels.first { channel -> channel.id == id } to channels }
            }
            .flatMap { (channel, channels) ->
                TResult.runCatching {
                    channel to MediaChannelsWithType(MediaType.TV, channels)
                }
            }
    }
}
