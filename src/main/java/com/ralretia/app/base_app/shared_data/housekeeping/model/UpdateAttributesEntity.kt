/*
 * Pairs a required reservation id with the full list of attributes to send.
 */
package com.ralretia.app.base_app.shared_data.housekeeping.model

data class UpdateAttributesEntity(
    val ReservationId: Long,
    val Attributes: List<ReservationAttributeEntity>,
)
