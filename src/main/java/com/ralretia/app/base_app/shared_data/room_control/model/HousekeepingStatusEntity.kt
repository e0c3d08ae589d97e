/*
 * Wraps one nullable On flag, so the state is true, false or absent.
 */
package com.ralretia.app.base_app.shared_data.room_control.model

data class HousekeepingStatusEntity(
    val On: Boolean?
)
