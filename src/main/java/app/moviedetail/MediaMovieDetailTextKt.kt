/*
 * Copies a MediaMovieDetailText's five fields into a loader, so its keys, such as the defaults,
 * can be resolved through fetch.
 */
package app.moviedetail

import app.async.DataSourceLoader

fun MediaMovieDetailText.toDataSourceLoader(): DataSourceLoader<MediaMovieDetailText> =
    Generated_comexampleapppresentationuimediamoviedetaillsMediaMovieDetailText(
        playMovie = playMovie,
        viewTrailer = viewTrailer,
        duration = duration,
        year = year,
        cast = cast)
