/*
 * Boolean flags, each with a default, choose which parts of a reservation's details to include.
 */
package com.ralretia.app.base_app.shared_data.ireckon.model.details

/**
 * On by default: external references, booker, primary guest, other linked persons, rate plan and
 * extra services. Off by default: contacts, company, agency, source company and attributes.
 */
data class ReservationDetailsFilterEntity(
    val IncludeExternalReferences: Boolean = true,
    val IncludeBooker: Boolean = true,
    val IncludePrimaryGuest: Boolean = true,
    val IncludeOtherLinkedPersons: Boolean = true,
    val IncludeContacts: Boolean = false,
    val IncludeCompany: Boolean = false,
    val IncludeAgency: Boolean = false,
    val IncludeSourceCompany: Boolean = false,
    val IncludeAttributes: Boolean = false,
    val IncludeRatePlan: Boolean = true,
    val IncludeExtraServices: Boolean = true
)
