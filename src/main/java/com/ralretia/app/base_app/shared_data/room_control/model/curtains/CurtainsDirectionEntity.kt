/*
 * Lists four values pairing a down or up direction with pressed or released.
 */
package com.ralretia.app.base_app.shared_data.room_control.model.curtains

enum class CurtainsDirectionEntity {
    DownPressed, DownReleased, UpPressed, UpReleased
}
