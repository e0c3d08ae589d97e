/*
 * Carries percentage, direction, code and zone; each nullable, but all four must be passed.
 */
package com.ralretia.app.base_app.shared_data.room_control.model.lights

data class LightResponseEntity(

	val Percentage: Int?,

	val Direction: String?,

	val Code: String?,

	val Zone: String?
)
