/*
 * Builds one MOVIE overview row from a list of MediaMovie items, using the movies translation key
 * for its title and a big item height of 280. Each movie maps to a 2:3 MediaContent without a play
 * button.
 */
package app.media.mapper

import app.translate.Translate
import com.ralretia.app.domain.media.model.keep.MediaType
import app.media.overview.model.MediaContent
import app.media.overview.model.MediaOverviewRowDisplay
import media2.MediaMovie

class MediaOverviewMovieRowDisplayMapper(
    private val translate: Translate,
) {

    suspend fun mapRow(
        movies: List<MediaMovie>,
    ): MediaOverviewRowDisplay {
        return MediaOverviewRowDisplay(
            mediaType = MediaType.MOVIE,
            rowTitle = translate.translate(
                "media_landing.movies.title",
            ),
            bigItemHeight = 280f,
            contentList = movies.map(::toDisplayItem),
        )
    }

    /**
     * Copies id, name and cover from the movie as they are.
     */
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
