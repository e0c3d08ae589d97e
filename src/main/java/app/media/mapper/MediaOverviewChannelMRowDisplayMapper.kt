/*
 * Turns a list of MediaMovie items into one overview row of type CHANNELM, with a translated title
 * and a big item height of 280. Each movie becomes a MediaContent with a 2:3 cover and no play
 * button, in the list's order.
 */
package app.media.mapper

import app.translate.Translate
import com.ralretia.app.domain.media.model.keep.MediaType
import app.media.overview.model.MediaContent
import app.media.overview.model.MediaOverviewRowDisplay
import media2.MediaMovie

class MediaOverviewChannelMRowDisplayMapper(
    private val translate: Translate,
) {

    suspend fun mapRow(
        movies: List<MediaMovie>,
    ): MediaOverviewRowDisplay {
        // An empty movie list still yields a row, just with an empty content list.
        return MediaOverviewRowDisplay(
            mediaType = MediaType.CHANNELM,
            rowTitle = translate.translate(
                "media_landing.channelm_movies.title",
            ),
            bigItemHeight = 280f,
            contentList = movies.map(::toDisplayItem),
        )
    }

    private fun toDisplayItem(
        movie: MediaMovie,
    ): MediaContent {
        return MediaContent(
            id = movie.id,
            title = movie.name,
            coverUrl = movie.cover,
            aspectRatio = "2:3",
            showPlayButton = false,
        )
    }
}
