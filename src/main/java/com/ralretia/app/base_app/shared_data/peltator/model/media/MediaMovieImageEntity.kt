/*
 * Carries a movie's two image strings, thumb and main, and either may be null.
 */
package com.ralretia.app.base_app.shared_data.peltator.model.media

data class MediaMovieImageEntity(
    val thumb: String?,
    val main: String?
)
