/*
 * ObjectBox entity holding a timestamped list of json strings under an optional hotelCode, not a
 * single string.
 */
package com.ralretia.app.openbox.model

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class HotelRoomContentEntity(
    @Id
    var id: Long = 0,
    val hotelCode: String? = null,
    val timeStamp: Long,
    val json: List<String>? = null,
)
