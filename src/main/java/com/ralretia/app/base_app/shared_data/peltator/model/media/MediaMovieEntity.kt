/*
 * Holds one movie's metadata as an immutable value. Every field is nullable, so callers must
 * null-check each one before use.
 */
package com.ralretia.app.base_app.shared_data.peltator.model.media

/**
 * Genres are nested id-and-name objects, while subGenres are plain strings.
 */
data class MediaMovieEntity(
    val name: String?,
    val year: Int?,
    val hd: Boolean?,
    val adult: Boolean?,
    val validFor: Int?,
    val shortDescription: String?,
    val description: String?,
    val directors: String?,
    val actors: String?,
    val audioLanguages: String?,
    val rating: String?,
    val price: Int?,
    val genres: List<MediaMovieGenreEntity>?,
    val subGenres: List<String>?,
    val dvdReleaseDate: String?,
    val id: String?,
    val movieLanguages: List<String>?,
    val runtime: Int?,
    val images: MediaMovieImageEntity?
)
