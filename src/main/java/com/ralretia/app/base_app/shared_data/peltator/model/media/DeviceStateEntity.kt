/*
 * Groups power, volume, mute and error values, and any of them may be null.
 */
package com.ralretia.app.base_app.shared_data.peltator.model.media

data class DeviceStateEntity(
        val power: String?,
        val volume: Int?,
        val mute: Boolean?,
        val error: String?)
