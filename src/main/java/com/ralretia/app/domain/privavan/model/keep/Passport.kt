/*
 * Holds identity document data as one Java-serializable value with read-only properties; every
 * field is nullable, so a partly filled record can still be built.
 */
package com.ralretia.app.domain.privavan.model.keep

import java.io.Serializable

data class Passport(
    val documentNumber: String?,
    val documentCode: String?,
    val documentType: Int?,
    val documentIssueDate: String?,
    val issuingState: String?,
    val nationality: String?,
    val dateOfBirth: String?,
    val dateOfExpiry: String?,
    val placeOfBirth: String?,
    val gender: String?,
    val firstName: String?,
    val lastName: String?,
    val documentIssuerMunicipality: ItalySelectableField? = null,
    val municipalityOfBirth: ItalySelectableField? = null,
    val countryOfBirth: ItalySelectableField? = null,
    val countryOfResidence: ItalySelectableField? = null,
    val provinceOfResidence: ItalySelectableField? = null
) : Serializable
