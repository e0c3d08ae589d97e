package com.ralretia.app.base_app.shared_data.peltator.model.media

/**
 * Representation of a TV Channel.
 */
data class MediaTVChannelEntity(
    val id: String?,
    val name: String?,
    val hd: Boolean?,
    val logo: String?,
    val audioOnly: Boolean?,
    val number: String?
)
