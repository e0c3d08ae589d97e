/*
 * Lists four values, a pressed and a released state for each of down and up.
 */
package com.ralretia.app.base_app.shared_data.room_control.model.blinds

enum class BlindsDirectionEntity {
    DownPressed,
    DownReleased,
    UpPressed,
    UpReleased
}
