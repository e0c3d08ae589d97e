/*
 * Looks up an entry in a MediaOverview by id and media type and turns it into a MediaPlayerInput.
 * find sends TV and RADIO to their channel lists and MOVIE and CHANNELM to the movies joined with
 * channelM, and returns null for other types or unknown ids. findTrailer searches the same joined
 * list but marks the match as a trailer of type MOVIE.
 */
package app.channel

import app.mediaplayer2.MediaPlayerInput
import com.ralretia.app.domain.media.model.keep.MediaType
import media2.MediaChannel
import media2.MediaMovie
import media2.MediaOverview

class MediaPlayerItemFinder {
    /**
     * The first channel with a matching id wins; channel inputs never carry a genre and are never
     * trailers.
     */
    private fun findChannel(
        channels: List<MediaChannel>,
        id: String,
        type: MediaType,
    ) = channels.firstOrNull { it.id == id }?.let {
        MediaPlayerInput(
            id = id,
            type = type,
            title = it.name,
            cover = it.cover,
            genre = null,
            trailer = false,
        )
    }

    /**
     * isTrailer is copied straight into trailer, and genre is taken from the movie.
     */
    private fun findMovie(
        movies: List<MediaMovie>,
        id: String,
        type: MediaType,
        isTrailer: Boolean,
    ) = movies.firstOrNull { it.id == id }?.let {
        MediaPlayerInput(
            id = id,
            type = type,
            title = it.name,
            cover = it.cover,
            genre = it.genre,
            trailer = isTrailer,
        )
    }

    fun find(
        overview: MediaOverview,
        id: String,
        type: MediaType,
    ): MediaPlayerInput? = when (type) {
        MediaType.TV -> findChannel(overview.tvChannels, id, type)
        MediaType.RADIO -> findChannel(overview.radioChannels, id, type)
        // Movies come before channelM in the joined list, so on a duplicate id the movie entry is
        // returned; the result keeps the requested type, MOVIE or CHANNELM.
        MediaType.MOVIE,
        MediaType.CHANNELM,
        -> findMovie(overview.movies + overview.channelM, id, type, false)

        else -> null
    }

    /**
     * The type is always MOVIE, even when the match comes from channelM.
     */
    fun findTrailer(
        overview: MediaOverview,
        id: String,
    ) = findMovie(overview.movies + overview.channelM, id, MediaType.MOVIE, true)
}
