/*
 * Groups an id and IP address with device, player and chromecast state objects, all nullable.
 */
package com.ralretia.app.base_app.shared_data.peltator.model.media

data class MediaStateEntity(
    val id: String?,
    val ipAddress: String?,
    val state: DeviceStateEntity?,
    val player: PlayerStateEntity?,
    val chromecast: ChromecastStateEntity?
)
