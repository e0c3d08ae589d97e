/*
 * Bundles desired temperature, scale, code and zone, each nullable and null by default.
 */
package com.ralretia.app.base_app.shared_data.room_control.model.temperature

data class TemperatureRequestEntity(
    val DesiredTemperature: Float? = null,
    val Scale: TemperatureScaleEntity? = null,
    val Code: String? = null,
    val Zone: String? = null
)
