package app.media.overview.model

/**
 * One cover in a media row; aspectRatio is given as "width:height", e.g. "2:3".
 */
data class MediaContent(
    val id: String,
    val title: String,
    val coverUrl: String,
    val aspectRatio: String,
    val showPlayButton: Boolean,
)
