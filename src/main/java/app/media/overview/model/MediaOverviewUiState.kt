package app.media.overview.model

/**
 * emptyMessage is set only when there are no rows; castingOptions only when the hotel offers casting.
 */
data class MediaOverviewUiState(
    val header: MediaOverviewHeaderDisplay,
    val emptyMessage: String?,
    val rows: List<MediaOverviewRowDisplay>,
    val castingOptions: MediaOverviewCastingOptionsDisplay?,
)
