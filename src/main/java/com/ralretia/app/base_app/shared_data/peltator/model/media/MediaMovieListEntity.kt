/*
 * Wraps the movie list, which itself may be null as well as empty.
 */
package com.ralretia.app.base_app.shared_data.peltator.model.media

data class MediaMovieListEntity(
    val movies: List<MediaMovieEntity>?
)
