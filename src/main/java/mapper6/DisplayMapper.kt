/*
 * Converts a media overview and the hotel details into the media screen's UI state. getRows asks
 * the row mappers for one row per non-empty content list. map then adds the header, an empty-state
 * message when no rows were built, and casting options taken from the hotel's media configuration.
 */
package mapper6

import app.hotel4.HotelDetails
import app.media.mapper.MediaOverviewChannelMRowDisplayMapper
import app.media.mapper.MediaOverviewMovieRowDisplayMapper
import app.media.mapper.MediaOverviewRadioChannelRowDisplayMapper
import app.media.mapper.TvRowMapper
import app.media.overview.model.MediaOverviewRowDisplay
import app.media.overview.model.MediaOverviewUiState
import app.translate.Translate
import media2.MediaOverview

class DisplayMapper(
    private val headerMapper: MediaOverviewHeaderDisplayMapper,
    private val castingOptionsMapper: CastingOptionsDisplayMapper,
    private val movieRowMapper: MediaOverviewMovieRowDisplayMapper,
    private val channelMRowMapper: MediaOverviewChannelMRowDisplayMapper,
    private val radioRowMapper: MediaOverviewRadioChannelRowDisplayMapper,
    private val tvRowMapper: TvRowMapper,
    private val translate: Translate
) {

    suspend fun map(overview: MediaOverview, hotel: HotelDetails): MediaOverviewUiState {

        // Rows are built first because emptyMessage depends on whether the resulting list is
        // empty.
        val rows = getRows(overview)

        return MediaOverviewUiState(
            header = headerMapper.map(overview),
            emptyMessage = if (rows.isEmpty())
                translate.translate("media_landing.no_content") else null,
            rows = rows,
            castingOptions = hotel.roomControlConfiguration.mediaOptions.castingOption?.let {
                castingOptionsMapper.map(it)
            }
        )
    }

    private suspend fun getRows(overview: MediaOverview): MutableList<MediaOverviewRowDisplay> {

        // Define the order in which you want the elements here
        return mutableListOf<MediaOverviewRowDisplay>().apply {
            // Row order is fixed as TV, movies, channel M, then radio, and an empty list adds no
            // row; an overview with only movies and radio yields exactly two rows, movies first.
            if (overview.tvChannels.isNotEmpty()) {
                add(tvRowMapper.mapRow(overview.tvChannels))
            }
            if (overview.movies.isNotEmpty()) {
                add(movieRowMapper.mapRow(overview.movies))
            }
            if (overview.channelM.isNotEmpty()) {
                add(channelMRowMapper.mapRow(overview.channelM))
            }
            if (overview.radioChannels.isNotEmpty()) {
                add(radioRowMapper.mapRow(overview.radioChannels))
            }
        }
    }
}
