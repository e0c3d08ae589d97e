package app.media.mapper

import app.media.overview.model.MediaContent
import app.media.overview.model.MediaOverviewRowDisplay
import app.translate.Translate
import com.ralretia.app.domain.media.model.keep.MediaType
import media2.MediaChannel

/**
 * Builds the TV channel row like the radio row: items keep input order and show a play button,
 * with landscape 16:9 covers.
 */
class TvRowMapper(
    private val translate: Translate,
) {
    suspend fun mapRow(
        tvChannels: List<MediaChannel>,
    ): MediaOverviewRowDisplay {
        return MediaOverviewRowDisplay(
            mediaType = MediaType.TV,
            rowTitle = translate.translate(
                "media_landing.tv_channels.title",
            ),
            bigItemHeight = 180f,
            contentList = tvChannels.map(::toDisplayItem),
        )
    }

    private fun toDisplayItem(
        tvChannel: MediaChannel,
    ): MediaContent {
        return MediaContent(
            id = tvChannel.id,
            title = tvChannel.name,
            coverUrl = tvChannel.cover,
            aspectRatio = "16:9",
            showPlayButton = true,
        )
    }
}
