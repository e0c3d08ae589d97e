/*
 * Carries a person's identity-document fields plus a consent value as one input object for
 * encryption.
 */
package com.ralretia.app.data.privavan.model

/**
 * Not a data class, so instances compare by reference; ConsentGiven is "yes" unless passed, and
 * only the issue date, gender, birth-place, residence and Italy ID fields may be null.
 */
class PassportEncryptionInputEntity(
    val GivenNames: String,
    val Surname: String,
    val DocumentNumber: String,
    val DocumentType: String,
    val DocumentIssuer: String,
    val Nationality: String,
    val DocumentIssueDate: String?,
    val DocumentExpiryDate: String,
    val DateOfBirth: String,
    val PlaceOfBirth: String?,
    val Gender: String?,
    val MunicipalityOfBirth: String?,
    val MunicipalityOfBirthItalyId: String?,
    val ProvinceOfBirthItalyId: String?,
    val CountryOfBirth: String?,
    val CountryOfBirthItalyId: String?,
    val CountryOfResidence: String?,
    val CountryOfResidenceItalyId: String?,
    val ProvinceOfResidenceItalyId: String?,
    val NationalityItalyId: String?,
    val DocumentIssuerItalyID: String?,
    val ConsentGiven: String = "yes"
)
