/*
 * Turns TV channel entities into video channels, keeping only entries flagged as not audio-only
 * and dropping any that lack an id, a name or a logo.
 */
package app.mapping2

import com.ralretia.app.base_app.shared_data.peltator.model.media.MediaTVChannelEntity
import media2.MediaChannel

class VideoChannelMapper {

    private fun String.tryNull(): String? {
        // empty strings count as missing
        return if (isEmpty()) null else this
    }

    /**
     * Each required field returns null when missing or empty, so mapNotNull in toVideoChannels
     * skips the channel.
     */
    private fun MediaTVChannelEntity.toChannel(): MediaChannel? {
        val channelId = id?.tryNull()
            ?: return null
        val channelName = name?.tryNull()
            ?: return null
        val channelArtwork = logo?.tryNull()
            ?: return null

        return MediaChannel(
            id = channelId,
            name = channelName,
            cover = channelArtwork,
        )
    }

    /**
     * A channel whose audioOnly is null passes neither this filter nor the audio-only one.
     */
    @Suppress("UnnecessaryVariable")
    fun toVideoChannels(entity: List<MediaTVChannelEntity>): List<MediaChannel> {
        val channels = entity
            .filter { it.audioOnly == false }
            .mapNotNull { it.toChannel() }
        return channels
    }
}
