/*
 * Has the same four fields and types as FanRequestEntity, each nullable and null by default.
 */
package com.ralretia.app.base_app.shared_data.room_control.model.fans

data class FanResponseEntity(
    val FanSpeedCode: FanSpeedEntity? = null,
    val FanSpeedControlCode: FanModeEntity? = null,
    val Code: String? = null,
    val Zone: String? = null
)
