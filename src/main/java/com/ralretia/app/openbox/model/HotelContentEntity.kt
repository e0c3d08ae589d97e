/*
 * ObjectBox entity pairing an optional hotelCode with a timestamped json string; timeStamp has no
 * default.
 */
package com.ralretia.app.openbox.model

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class HotelContentEntity(
    @Id
    var id: Long = 0,
    val hotelCode: String? = null,
    val timeStamp: Long,
    val json: String? = null,
)
