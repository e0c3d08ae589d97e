/*
 * Request body carrying a required device UUID and a nullable key number.
 */
package com.ralretia.app.base_app.shared_data.ralbelor.model

data class ReservationKeyRequestBodyEntity(
    val keyNumber: String?,
    val deviceUuid: String,
)
