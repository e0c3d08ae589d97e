/*
 * Immutable profile-update payload in which only source is required; every other field is
 * nullable, so a caller can leave any of them null.
 */
package com.ralretia.app.base_app.shared_data.ralbelor.model

data class UpdateProfileEntity(
    val source: String,
    val firstName: String?,
    val lastName: String?,
    val primaryPhoneNumber: String?,
    val homeAddress: ProfileHomeAddressEntity?,
    val invoiceAddress: ProfileInvoiceAddressEntity?,
    val consent: ProfileConsentEntity?,
    val badges: List<UpdateProfileBadgeEntity>?,
    val fcmToken: ProfileFcmTokenEntity?
)
