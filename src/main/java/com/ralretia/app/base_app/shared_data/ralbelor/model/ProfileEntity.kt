/*
 * Holds one user profile. The id, names, email and language are always present, while the phone,
 * segment, addresses, payment, consent, preferences, lists and subscription parts may be null.
 */
package com.ralretia.app.base_app.shared_data.ralbelor.model

/**
 * As a data class, all eighteen constructor fields drive equals, hashCode and copy.
 */
data class ProfileEntity(
    val id: String,
    val firstName: String,
    val lastName: String,
    val primaryEmail: String,
    val primaryPhoneNumber: String?,
    val preferredLanguage: String,
    val clvSegment: String?,
    val accountIdentifiers: List<ProfileAccountIdentifierEntity>?,
    val consent: ProfileConsentEntity?,
    val preferences: ProfilePreferencesEntity?,
    val fcmTokens: List<ProfileFcmTokenEntity>?,
    val homeAddress: ProfileHomeAddressEntity?,
    val invoiceAddress: ProfileInvoiceAddressEntity?,
    val payment: ProfilePaymentEntity?,
    val badges: List<ProfileBadgeEntity>?,
    val cityguide: List<ProfileCityGuideEntity>?,
    val subscription: ProfileSubscriptionEntity?,
    val subscriptionBenefits: ProfileSubscriptionBenefitsEntity?
)
