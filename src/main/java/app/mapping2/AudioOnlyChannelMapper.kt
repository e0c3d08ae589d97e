/*
 * Turns TV channel entities into channels for the audio-only list, keeping only entries flagged
 * audio-only and dropping any that lack an id, a name or a logo.
 */
package app.mapping2

import com.ralretia.app.base_app.shared_data.peltator.model.media.MediaTVChannelEntity
import media2.MediaChannel

class AudioOnlyChannelMapper {

    private fun String.tryNull(): String? {
        // empty strings count as missing
        return if (isEmpty()) null else this
    }

    /**
     * A null or empty id, name or logo each makes the whole channel null, so mapNotNull in
     * toAudioOnlyChannels drops it.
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

    @Suppress("UnnecessaryVariable")
    fun toAudioOnlyChannels(entity: List<MediaTVChannelEntity>): List<MediaChannel> {
        val channels = entity
            .filter { it.audioOnly == true }
            .mapNotNull { it.toChannel() }
        return channels
    }
}
