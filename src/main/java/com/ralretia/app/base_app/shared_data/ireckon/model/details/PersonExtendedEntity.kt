/*
 * Immutable holder for one person's extended details, covering identity, contact data, locale,
 * addresses, attributes, data consents and external references, with PhoneNumberEntity values
 * carried in PhoneNumbers.
 */
package com.ralretia.app.base_app.shared_data.ireckon.model.details

import com.ralretia.app.base_app.shared_data.ireckon.model.ExternalReferenceEntity

/**
 * Only FirstName and LastName are non-nullable, so every other property, each list included, may
 * be null, and null must be handled apart from an empty list.
 */
data class PersonExtendedEntity(
    val PersonId: Long?,
    val UserAgent: String?,
    val IpAddress: String?,
    val FirstName: String,
    val LastName: String,
    val EmailAddress: String?,
    val ExtraEmailAddresses: List<String>?,
    val PhoneNumbers: List<PhoneNumberEntity>?,
    val LanguageCode: String?,
    val CountryCode: String?,
    val HotelCode: String?,
    val TypeCode: String?,
    val GenderCode: String?,
    val Addresses: List<AddressEntity>?,
    val Title: String?,
    val DateOfBirth: String?,
    val CompanyName: String?,
    val NewsletterSubscription: Boolean?,
    val Password: String?,
    val Attributes: List<PersonAttributeEntity>?,
    val DataConsents: List<PersonDataConsentEntity>?,
    val ExternalReferences: List<ExternalReferenceEntity>?,
)
