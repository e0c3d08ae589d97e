/*
 * Holds one movie's catalog data; only id, name, cover and the subtitles list are non-null, and
 * every other detail is optional.
 */
package media2

data class MediaMovie(
        val id: String,
        val name: String,
        val cover: String,
        val duration: Int?,
        val description: String?,
        val genre: String?,
        val year: Int?,
        val ratingCode: String?,
        val director: String?,
        val category: String?,
        val actors: String?,
        val subtitles: List<String>,
        val audioLanguages: String?
)
