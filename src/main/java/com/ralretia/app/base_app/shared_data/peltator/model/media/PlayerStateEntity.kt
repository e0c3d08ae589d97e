package com.ralretia.app.base_app.shared_data.peltator.model.media

/**
 * Representation of the player state.
 */
data class PlayerStateEntity(
    val id: String?,
    val mode: String?,
    val state: String?,
    val name: String?,
    val position: Int?
)
