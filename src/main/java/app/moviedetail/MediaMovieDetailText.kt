/*
 * Carries five movie-detail strings; the defaults are lookup keys, while an instance built by
 * fetch holds the text resolved for each key.
 */
package app.moviedetail

data class MediaMovieDetailText(val playMovie: String = "media_detail.button.play_movie",
                                val viewTrailer: String = "media_detail.button.view_trailer",
                                val duration: String = "media_detail.duration.title",
                                val year: String = "media_detail.year.title",
                                val cast: String = "media_detail.cast.title")
