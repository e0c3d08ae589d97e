/*
 * Describes a zone by name, code and zone, plus nullable flags for dimming and color support.
 */
package com.ralretia.app.base_app.shared_data.room_control.model.lights

data class LightZonesResponseEntity(

	val Name: String? = null,

	val Code: String? = null,

	val Zone: String? = null,

	val SupportsDim: Boolean? = null,

	val SupportsColor: Boolean? = null
)
