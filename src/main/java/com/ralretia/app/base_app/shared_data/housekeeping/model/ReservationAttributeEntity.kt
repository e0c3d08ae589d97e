/*
 * Describes one attribute as code, value and type strings, each nullable.
 */
package com.ralretia.app.base_app.shared_data.housekeeping.model

data class ReservationAttributeEntity(
    val Code: String?,
    val Value: String?,
    val Type: String?,
)
