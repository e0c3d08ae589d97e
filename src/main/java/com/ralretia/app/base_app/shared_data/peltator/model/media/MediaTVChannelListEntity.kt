package com.ralretia.app.base_app.shared_data.peltator.model.media

/**
 * Representation of a list of TV Channels.
 */
data class MediaTVChannelListEntity(
    val channels: List<MediaTVChannelEntity>?
)
