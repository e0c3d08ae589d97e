/*
 * Describes one reservation extra service: its service codes, customer-facing text, type, booking
 * pattern and whether customers see its price.
 */
package com.ralretia.app.base_app.shared_data.masterdata.hotel.model

data class ReservationExtraServiceEntity(
    val entryTitle: String,
    val serviceCodes: List<String>,
    val name: String,
    val description: String,
    val priceVisibleToCustomer: Boolean,
    val serviceType: String,
    val bookingPattern: String
)
