/*
 * Carries a hex color code and zone back, each possibly null.
 */
package com.ralretia.app.base_app.shared_data.room_control.model.lights

data class LightColorResponseEntity(

	val HexColorCode: String? = null,

	val Zone: String? = null
)
