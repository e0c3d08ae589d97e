/*
 * Pairs a fan speed and control mode with code and zone, all null by default.
 */
package com.ralretia.app.base_app.shared_data.room_control.model.fans

data class FanRequestEntity(
    val FanSpeedCode: FanSpeedEntity? = null,
    val FanSpeedControlCode: FanModeEntity? = null,
    val Code: String? = null,
    val Zone: String? = null
)
