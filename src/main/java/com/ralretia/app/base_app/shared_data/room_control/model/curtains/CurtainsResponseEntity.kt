/*
 * Carries an optional description, code and zone, each null unless set.
 */
package com.ralretia.app.base_app.shared_data.room_control.model.curtains

data class CurtainsResponseEntity(
    val Description: String? = null,
    val Code: String? = null,
    val Zone: String? = null
)
