/*
 * Resolves five key strings into text through a suspending lookup supplied by the caller,
 * returning a new MediaMovieDetailText. Build it with the keys, then call fetch with the source to
 * resolve.
 */
package app.moviedetail

import app.async.DataSourceLoader

data class Generated_comexampleapppresentationuimediamoviedetaillsMediaMovieDetailText(val playMovie: String,
                                val viewTrailer: String,
                                val duration: String,
                                val year: String,
                                val cast: String) : DataSourceLoader<MediaMovieDetailText> {

    /**
     * Calls the source sequentially in field order, so an exception from any lookup propagates and
     * skips the lookups after it.
     */
    override suspend fun fetch(source: suspend (String) -> String): MediaMovieDetailText {

        val playText = source(playMovie)
        val viewTrailerText = source(viewTrailer)
        val durationText = source(duration)
        val yearText = source(year)
        val castText = source(cast)

        return MediaMovieDetailText(playMovie = playText,
            viewTrailer = viewTrailerText,
            duration = durationText,
            year = yearText,
            cast = castText)
    }
}
