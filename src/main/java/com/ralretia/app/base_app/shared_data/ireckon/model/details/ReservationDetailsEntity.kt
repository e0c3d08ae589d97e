/*
 * Carries one reservation's details as an immutable data class with no logic of its own. It nests
 * person, rate plan and external reference records, and holds more records of its own type as
 * sub-reservations.
 */
package com.ralretia.app.base_app.shared_data.ireckon.model.details

import com.ralretia.app.base_app.shared_data.ireckon.model.ExternalReferenceEntity

/**
 * Arrival and departure dates are kept as unparsed strings. Only the dates, hotel code, unit type
 * code and the person and children counts are non-null.
 */
data class ReservationDetailsEntity(
    val LocalReservationId: Long?,
    val UnitCode: String?,
    val Booker: PersonExtendedEntity?,
    val PrimaryGuest: PersonExtendedEntity?,
    val Persons: List<PersonExtendedEntity>?,
    val ExternalReferences: List<ExternalReferenceEntity>?,
    val PmsStatusCode: String?,
    val SubReservations: List<ReservationDetailsEntity>?,
    val NumberOfNights: Int?,
    val ArrivalDate: String,
    val DepartureDate: String,
    val HotelCode: String,
    val NumberOfPersons: Int,
    val NumberOfChildren: Int,
    val NumberOfUnits: Int?,
    val RatePlan: RatePlanEntity?,
    val UnitTypeCode: String,
    val Source: String?,
    val SubSource: String?,
)
