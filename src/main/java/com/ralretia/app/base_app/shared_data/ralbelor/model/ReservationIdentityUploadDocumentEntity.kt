/*
 * Pairs one document's data string and key with the guest type it belongs to.
 */
package com.ralretia.app.base_app.shared_data.ralbelor.model

data class ReservationIdentityUploadDocumentEntity(
    val data: String,
    val key: String,
    val guestType: ReservationIdentityUploadGuestTypeEntity
)
