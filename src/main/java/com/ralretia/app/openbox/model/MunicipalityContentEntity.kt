/*
 * ObjectBox entity holding a timestamped JSON string; ObjectBox assigns a real id when it stores
 * an object whose id is 0.
 */
package com.ralretia.app.openbox.model

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class MunicipalityContentEntity(
        @Id var id: Long = 0,
        val timeStamp: Long,
        val json: String? = null
)
