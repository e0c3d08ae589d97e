/*
 * Stores a JSON string with its timestamp under an optional reservationCode as an ObjectBox
 * entity; id 0 means not yet stored.
 */
package com.ralretia.app.openbox.reservation.model

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class ReservationDetailsContentEntity(
        @Id var id: Long = 0,
        val reservationCode: String? = null,
        val timeStamp: Long,
        val json: String? = null
)
