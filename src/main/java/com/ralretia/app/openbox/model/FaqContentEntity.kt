/*
 * ObjectBox entity storing a timestamped json string tagged with an optional hotelCode.
 */
package com.ralretia.app.openbox.model

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class FaqContentEntity(
    @Id
    var id: Long = 0,
    val hotelCode: String? = null,
    val timeStamp: Long,
    val json: String? = null,
)
