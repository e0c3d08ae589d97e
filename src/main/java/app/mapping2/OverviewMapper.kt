/*
 * Assembles the media overview from hotel details and already mapped movies and channels. It
 * resolves the highlight and splits the movies into channel movies and regular ones.
 */
package app.mapping2

import app.hotel4.HotelDetails
import app.movies.MovieChannelFilter
import media2.MediaChannel
import media2.MediaMovie
import media2.MediaOverview

class OverviewMapper(
    private val highlightMapper: HighlightMapper,
    private val channelMMovieFilter: MovieChannelFilter,
) {

    /**
     * The destructured movies shadows the parameter. partition puts accepted movies first, e.g.
     * [a, b, c] with only b accepted gives channelM [b] and movies [a, c].
     */
    @Suppress("UnnecessaryVariable")
    suspend fun map(
        details: HotelDetails,
        movies: List<MediaMovie>,
        tvChannels: List<MediaChannel>,
        radioChannels: List<MediaChannel>,
    ): MediaOverview {

        // parse highlight
        val highlight = highlightMapper.toHighlight(details)

        // determine channel movies
        val (channels, movies) = movies
            .partition { channelMMovieFilter.isChannelMovie(it) }

        // overview
        val overview =
            MediaOverview(
                highlight = highlight,
                movies = movies,
                channelM = channels,
                tvChannels = tvChannels,
                radioChannels = radioChannels,
            )

        return overview
    }
}
