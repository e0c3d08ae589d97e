/*
 * ObjectBox entity storing a timestamped json string tagged by both an optional hotelCode and an
 * optional mediaId.
 */
package com.ralretia.app.openbox.model

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class MediaChannelContentEntity(
    @Id
    var id: Long = 0,
    val hotelCode: String? = null,
    val mediaId: String? = null,
    val timeStamp: Long,
    val json: String? = null,
)
