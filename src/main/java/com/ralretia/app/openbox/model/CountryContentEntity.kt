/*
 * ObjectBox entity storing one timestamped json string, with no hotelCode field.
 */
package com.ralretia.app.openbox.model

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class CountryContentEntity(
    @Id
    var id: Long = 0,
    val timeStamp: Long,
    val json: String? = null,
)
