package app.media.overview.model

import com.ralretia.app.domain.media.model.keep.MediaType

/**
 * A titled row of one media type on the media overview and list screens.
 */
data class MediaOverviewRowDisplay(
    val mediaType: MediaType,
    val rowTitle: String,
    val bigItemHeight: Float,
    val contentList: List<MediaContent>,
)
