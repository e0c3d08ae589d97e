/*
 * Builds the media overview header display by looking up a MediaOverview's highlight in the list
 * that matches its type. map chooses the list, and each type helper takes the first entry whose id
 * equals the highlight id. Every path ends in mapOverview, which adds two translated page strings.
 * With no highlight or no matching entry, the header still carries those strings but has null
 * highlight, title and cover.
 */
package mapper6

import com.ralretia.app.domain.media.model.keep.MediaType
import media2.MediaChannel
import media2.MediaHighlight
import media2.MediaMovie
import media2.MediaOverview
import app.media.overview.model.MediaOverviewHeaderDisplay
import app.translate.Translate

class MediaOverviewHeaderDisplayMapper(
    private val translate: Translate
) {

    companion object {}

    suspend fun map(overview: MediaOverview): MediaOverviewHeaderDisplay {
        val highlight = overview.highlight ?: return mapEmpty()
        // CHANNELM highlights are resolved by mapMovie against overview.channelM. Any type not
        // listed here falls back to a lookup in tvChannels.
        return when (highlight.type) {
            MediaType.TV -> mapTv(highlight, overview.tvChannels)
            MediaType.RADIO -> mapRadio(highlight, overview.radioChannels)
            MediaType.MOVIE -> mapMovie(highlight, overview.movies)
            MediaType.CHANNELM -> mapMovie(highlight, overview.channelM)
            else -> mapTv(highlight, overview.tvChannels)
        }
    }

    private suspend fun mapEmpty(): MediaOverviewHeaderDisplay {
        return mapOverview(null, null, null)
    }

    /**
     * Both translation keys are looked up again on each call, including the empty case, so the
     * result always carries translated page and highlight titles.
     */
    private suspend fun mapOverview(
        mediaHighlight: MediaHighlight?,
        title: String?,
        cover: String?
    ): MediaOverviewHeaderDisplay {
        return MediaOverviewHeaderDisplay(
            pageTitle = translate.translate("media_landing.title"),
            highlightTitle = translate.translate("media_landing.highlight.title"),
            mediaHighlight = mediaHighlight,
            title = title,
            cover = cover
        )
    }


    /**
     * Only the first id match counts. For example, highlight id 5 against movie ids [3, 5, 5]
     * yields the name and cover of the second element.
     */
    private suspend fun mapMovie(mediaHighlight: MediaHighlight, movies: List<MediaMovie>): MediaOverviewHeaderDisplay {
        val movie = movies.firstOrNull { it.id == mediaHighlight.id }

        return if (movie == null) {
            mapEmpty()
        } else {
            mapOverview(mediaHighlight, movie.name, movie.cover)
        }
    }

    /**
     * mapRadio and mapTv run the same lookup and differ only in the channel list that map passes
     * in.
     */
    private suspend fun mapRadio(
        mediaHighlight: MediaHighlight,
        channels: List<MediaChannel>
    ): MediaOverviewHeaderDisplay {
        val channel = channels.firstOrNull { it.id == mediaHighlight.id }

        return if (channel == null) {
            mapEmpty()
        } else {
            mapOverview(mediaHighlight, channel.name, channel.cover)
        }
    }

    private suspend fun mapTv(mediaHighlight: MediaHighlight, channels: List<MediaChannel>): MediaOverviewHeaderDisplay {
        val channel = channels.firstOrNull { it.id == mediaHighlight.id }

        return if (channel == null) {
            mapEmpty()
        } else {
            mapOverview(mediaHighlight, channel.name, channel.cover)
        }
    }

}
