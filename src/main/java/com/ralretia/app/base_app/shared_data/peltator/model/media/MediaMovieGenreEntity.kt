/*
 * Genre entry whose id and name are both non-null, unlike the movie's fields.
 */
package com.ralretia.app.base_app.shared_data.peltator.model.media

data class MediaMovieGenreEntity(
    val id: String,
    val name: String
)
