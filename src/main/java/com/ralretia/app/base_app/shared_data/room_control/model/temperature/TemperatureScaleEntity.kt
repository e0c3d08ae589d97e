/*
 * Names the two scales, C and F, used by both temperature entities' Scale field.
 */
package com.ralretia.app.base_app.shared_data.room_control.model.temperature

enum class TemperatureScaleEntity {
    C, F
}
