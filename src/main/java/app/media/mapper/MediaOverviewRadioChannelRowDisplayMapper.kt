/*
 * Builds one RADIO overview row from a list of MediaChannel items, with a translated title and a
 * big item height of 180 rather than the 280 of the movie rows. Each channel maps, in input order,
 * to a square 1:1 MediaContent that shows a play button.
 */
package app.media.mapper

import app.translate.Translate
import com.ralretia.app.domain.media.model.keep.MediaType
import app.media.overview.model.MediaContent
import app.media.overview.model.MediaOverviewRowDisplay
import media2.MediaChannel

class MediaOverviewRadioChannelRowDisplayMapper(
    private val translate: Translate,
) {

    suspend fun mapRow(
        radioChannels: List<MediaChannel>,
    ): MediaOverviewRowDisplay {
        return MediaOverviewRowDisplay(
            mediaType = MediaType.RADIO,
            rowTitle = translate.translate(
                "media_landing.radio_channels.title",
            ),
            bigItemHeight = 180f,
            contentList = radioChannels.map(::toDisplayItem),
        )
    }

    private fun toDisplayItem(
        radioChannel: MediaChannel,
    ): MediaContent {
        // Unlike the movie mappers, radio entries show the play button.
        return MediaContent(
            id = radioChannel.id,
            title = radioChannel.name,
            coverUrl = radioChannel.cover,
            aspectRatio = "1:1",
            showPlayButton = true,
        )
    }
}
