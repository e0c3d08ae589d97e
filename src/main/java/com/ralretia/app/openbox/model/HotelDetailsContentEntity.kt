/*
 * ObjectBox entity storing a timestamped json string under an optional hotelCode; ObjectBox
 * assigns id when 0.
 */
package com.ralretia.app.openbox.model

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class HotelDetailsContentEntity(
    @Id
    var id: Long = 0,
    val hotelCode: String? = null,
    val timeStamp: Long,
    val json: String? = null,
)
