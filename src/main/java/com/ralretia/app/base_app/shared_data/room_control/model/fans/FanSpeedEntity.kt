/*
 * Five speed values; this Auto is a different type from FanModeEntity.Auto.
 */
package com.ralretia.app.base_app.shared_data.room_control.model.fans

enum class FanSpeedEntity {
    Off, Low, Medium, High, Auto
}
