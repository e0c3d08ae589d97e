/*
 * Converts movie entities into app movies. Any entry flagged adult is removed first, then entries
 * without an id, a name or a thumbnail image are dropped. Optional text fields become null when
 * empty.
 */
package app.mapping2

import com.ralretia.app.base_app.shared_data.peltator.model.media.MediaMovieEntity
import media2.MediaMovie

class MovieMapper {

    private fun String.tryNull(): String? {
        // empty strings count as missing
        return if (isEmpty()) null else this
    }

    private fun MediaMovieEntity.toMovie(): MediaMovie? {
        val mediaId = id?.tryNull() ?: return null
        val mediaName = name?.tryNull() ?: return null
        // These three fields are required: a null or empty value returns null, and mapNotNull
        // discards the movie.
        val mediaArtwork = images?.thumb?.tryNull() ?: return null
        val mediaDuration = runtime
        val synopsis = description?.tryNull()
        // Genre names join with single spaces, e.g. Drama and Crime give "Drama Crime". An empty
        // list gives an empty string, not null.
        val mediaGenre = genres?.map { it.name }?.joinToString(" ")
        val mediaYear = year
        val contentRating = rating?.tryNull()
        val mediaDirector = directors?.tryNull()
        val mediaProducer = null
        val mediaActors = actors?.tryNull()
        // Missing subtitle languages become an empty list, while audio languages pass through as
        // given.
        val mediaLanguages = movieLanguages ?: emptyList()
        val audioLanguages = audioLanguages

        return MediaMovie(
            id = mediaId,
            name = mediaName,
            cover = mediaArtwork,
            duration = mediaDuration,
            description = synopsis,
            genre = mediaGenre,
            year = mediaYear,
            ratingCode = contentRating,
            director = mediaDirector,
            category = mediaProducer,
            actors = mediaActors,
            subtitles = mediaLanguages,
            audioLanguages = audioLanguages,
        )
    }

    /**
     * Entries whose adult flag is null are kept, since only true is filtered out.
     */
    @Suppress("UnnecessaryVariable")
    fun toMovies(entities: List<MediaMovieEntity>): List<MediaMovie> {
        // note that entities can have adult state, so we must remove at this point in flow
        val movies = entities
            .filter { it.adult != true }
            .mapNotNull { it.toMovie() }
        return movies
    }
}
