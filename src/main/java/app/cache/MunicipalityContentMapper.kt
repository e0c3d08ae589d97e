/*
 * Converts a Municipality to and from a cached MunicipalityContentEntity holding one Gson JSON
 * string and the save time. Reading returns null after 24 hours or when fromJsonOrNull yields
 * nothing.
 */
package app.cache

import app.common.extension.fromJsonOrNull
import app.municipality.model.Municipality
import app.util.time.isExpired
import com.ralretia.app.openbox.model.MunicipalityContentEntity
import com.google.gson.Gson

class MunicipalityContentMapper(
    private val gson: Gson,
) {

    // Cached municipality content expires after 24 hours
    fun fromEntity(item: MunicipalityContentEntity) =
        if (item.timeStamp.isExpired(86400000L)) {
            null
        } else {
            gson.fromJsonOrNull(item.json, Municipality::class.java)
        }

    /**
     * Only the timestamp and JSON are passed, so every other entity field keeps its constructor
     * default.
     */
    fun toEntity(item: Municipality) = MunicipalityContentEntity(
        timeStamp = System.currentTimeMillis(),
        json = gson.toJson(item)
    )

    companion object
}
