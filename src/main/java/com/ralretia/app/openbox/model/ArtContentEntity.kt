/*
 * ObjectBox entity holding a timestamped list of json strings, tagged with an optional hotelCode.
 */
package com.ralretia.app.openbox.model

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class ArtContentEntity(
    @Id
    var id: Long = 0,
    val hotelCode: String? = null,
    val timeStamp: Long,
    val json: List<String>? = null,
)
