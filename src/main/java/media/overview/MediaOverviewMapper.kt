/*
 * Turns a MediaOverview into one display row for a chosen media type. It picks the injected row
 * mapper that matches the type and hands it only the matching slice of the overview. It then
 * returns that mapper's row, suspending while the mapper runs.
 */
package media.overview

import app.media.mapper.MediaOverviewChannelMRowDisplayMapper
import app.media.mapper.MediaOverviewMovieRowDisplayMapper
import app.media.mapper.MediaOverviewRadioChannelRowDisplayMapper
import app.media.mapper.TvRowMapper
import com.ralretia.app.domain.media.model.keep.MediaType
import media2.MediaOverview
import app.media.overview.model.MediaOverviewRowDisplay

class MediaOverviewMapper(
    private val movieRowMapper: MediaOverviewMovieRowDisplayMapper,
    private val channelMRowMapper: MediaOverviewChannelMRowDisplayMapper,
    private val radioRowMapper: MediaOverviewRadioChannelRowDisplayMapper,
    private val tvRowMapper: TvRowMapper,
) {
    suspend fun mapOverview(
        overview: MediaOverview,
        type: MediaType,
    ): MediaOverviewRowDisplay? {
        // Only TV, RADIO, MOVIE and CHANNELM have mappers; any other MediaType reaches the else
        // branch and gives null, so callers must handle a missing row.
        return when (type) {
            MediaType.TV -> tvRowMapper.mapRow(overview.tvChannels)
            MediaType.RADIO -> radioRowMapper.mapRow(overview.radioChannels)
            MediaType.MOVIE -> movieRowMapper.mapRow(overview.movies)
            MediaType.CHANNELM -> channelMRowMapper.mapRow(overview.channelM)
            else -> null
        }
    }
}
