/*
 * Wraps one movie identifier, which is non-null and so must always be supplied.
 */
package com.ralretia.app.base_app.shared_data.peltator.model.media

data class MovieRequestEntity(
    val movieId: String
)
