/*
 * ObjectBox entity with hotelCode, mediaId, a required timeStamp and one json string; ObjectBox
 * assigns id when 0.
 */
package com.ralretia.app.openbox.model

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class MediaMovieContentEntity(
    @Id
    var id: Long = 0,
    val hotelCode: String? = null,
    val mediaId: String? = null,
    val timeStamp: Long,
    val json: String? = null,
)
