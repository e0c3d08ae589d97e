/*
 * Converts a list of Art to and from a cached ArtContentEntity, storing each item as its own Gson
 * JSON string with the save time. Reading returns null once the row is more than 24 hours old.
 */
package app.cache

import app.common.extension.fromJsonOrNull
import app.model.art.Art
import app.util.time.isExpired
import com.ralretia.app.openbox.model.ArtContentEntity
import com.google.gson.Gson

class ArtContentMapper(private val gson: Gson) {

    // Cached art content expires after 24 hours
    fun fromEntity(item: ArtContentEntity) =
        if (item.timeStamp.isExpired(86400000L)) {
            null
        } else {
            // Entries that fromJsonOrNull cannot turn into Art are dropped without failing the
            // list. A null json list gives null.
            item.json?.mapNotNull {
                gson.fromJsonOrNull(it, Art::class.java)
            }
        }

    fun toEntity(
        item: List<Art>,
        hotelCode: String,
        id: Long?,
    ) = ArtContentEntity(
        id = id ?: 0,
        hotelCode = hotelCode,
        timeStamp = System.currentTimeMillis(),
        json = item.map { gson.toJson(it) }
    )

    companion object
}
