/*
 * Pairs actual and configured temperatures with scale, code and zone, each nullable and defaulting
 * to null.
 */
package com.ralretia.app.base_app.shared_data.room_control.model.temperature

data class TemperatureResponseEntity(
    val Actual: Float? = null,
    val Configured: Float? = null,
    val Scale: TemperatureScaleEntity? = null,
    val Code: String? = null,
    val Zone: String? = null
)
