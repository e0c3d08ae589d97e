/*
 * Request body carrying one integer volume level, with no range check here.
 */
package com.ralretia.app.base_app.shared_data.peltator.model.media

data class VolumeRequestEntity(
    val volume: Int
)
