/*
 * Holds one reservation as nullable fields, with person entities for booker and primary guest and
 * lists of linked persons and external references.
 */
package com.ralretia.app.base_app.shared_data.ireckon.model

/**
 * SubReservations reuses this type, so reservations can nest to any depth.
 */
data class ReservationEntity (
    val Id: Long?,
    val HotelCode: String?,
    val CreatedDateTime: String?,
    val ArrivalDate: String?,
    val DepartureDate: String?,
    val UnitCode: String?,
    val UnitTypeCode: String?,
    val PmsStatusCode: String?,
    val Source: String?,
    val SubSource: String?,
    val Booker: PersonEntity?,
    val PrimaryGuest: PersonEntity?,
    val NumberOfPersons: Int?,
    val OtherLinkedPersons: List<OtherLinkedPersonsEntity>?,
    val SubReservations: List<ReservationEntity>?,
    val ExternalReferences: List<ExternalReferenceEntity>?
)
