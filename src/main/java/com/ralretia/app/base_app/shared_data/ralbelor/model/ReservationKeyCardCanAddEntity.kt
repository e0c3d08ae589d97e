/*
 * Flag for adding a key card, with a nullable error code.
 */
package com.ralretia.app.base_app.shared_data.ralbelor.model

data class ReservationKeyCardCanAddEntity(
    val canAddKeyCard: Boolean,
    val errorCode: String?,
)
