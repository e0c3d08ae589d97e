package app.media.overview.model

import media2.MediaHighlight

/**
 * The page and highlight titles, and the highlighted item when the overview has one.
 */
data class MediaOverviewHeaderDisplay(
    val pageTitle: String,
    val highlightTitle: String,
    val mediaHighlight: MediaHighlight?,
    val title: String?,
    val cover: String?,
)
