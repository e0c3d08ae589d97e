/*
 * Display fields for a movie detail screen; only the cover and trailer flag are required.
 */
package app.media.display

data class MediaMovieDetailDisplay(
    val movieCover: String,
    val description: String?,
    val duration: String?,
    val year: Int?,
    val cast: String?,
    val hasTrailer: Boolean,
)
