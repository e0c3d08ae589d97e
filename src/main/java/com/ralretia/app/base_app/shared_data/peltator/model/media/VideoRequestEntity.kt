/*
 * Holds one non-null video identifier, and a call that omits it does not compile.
 */
package com.ralretia.app.base_app.shared_data.peltator.model.media

data class VideoRequestEntity(
    val videoId: String
)
