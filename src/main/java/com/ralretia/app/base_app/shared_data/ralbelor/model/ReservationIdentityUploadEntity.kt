/*
 * Groups any number of identity upload documents into one object holding a single list.
 */
package com.ralretia.app.base_app.shared_data.ralbelor.model

data class ReservationIdentityUploadEntity(
    val documents: List<ReservationIdentityUploadDocumentEntity>
)
