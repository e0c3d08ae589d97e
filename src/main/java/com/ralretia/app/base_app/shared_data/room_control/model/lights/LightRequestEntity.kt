/*
 * Holds an optional on flag, percentage and zone, all defaulting to null.
 */
package com.ralretia.app.base_app.shared_data.room_control.model.lights

data class LightRequestEntity(

	val On: Boolean? = null,

	val Percentage: Int? = null,

	val Zone: String? = null,
)
