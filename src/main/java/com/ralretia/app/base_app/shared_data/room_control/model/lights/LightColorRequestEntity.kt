/*
 * Holds an optional hex color code and zone, both defaulting to null.
 */
package com.ralretia.app.base_app.shared_data.room_control.model.lights

data class LightColorRequestEntity(

	val HexColorCode: String? = null,

	val Zone: String? = null
)
