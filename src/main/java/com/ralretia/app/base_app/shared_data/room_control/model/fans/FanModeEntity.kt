/*
 * Two control modes, typed as FanSpeedControlCode in fan requests and responses.
 */
package com.ralretia.app.base_app.shared_data.room_control.model.fans

enum class FanModeEntity {
    Auto, Manual
}
