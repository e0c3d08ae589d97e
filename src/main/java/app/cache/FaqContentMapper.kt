/*
 * Converts one FaqMain to and from a cached FaqContentEntity holding a single JSON string, its
 * hotel code and the save time. Reading returns null once the row is more than five hours old
 * (18,000,000 ms).
 */
package app.cache

import app.common.extension.fromJsonOrNull
import app.faq3.FaqMain
import app.util.time.isExpired
import com.ralretia.app.openbox.model.FaqContentEntity
import com.google.gson.Gson

class FaqContentMapper(
    private val gson: Gson,
) {

    // Cached FAQ content expires after 5 hours
    fun fromEntity(item: FaqContentEntity) =
        if (item.timeStamp.isExpired(18000000L)) {
            null
        } else {
            gson.fromJsonOrNull(item.json, FaqMain::class.java)
        }

    fun toEntity(
        item: FaqMain,
        id: Long?,
    ) = FaqContentEntity(
        id = id ?: 0,
        hotelCode = item.hotelCode,
        timeStamp = System.currentTimeMillis(),
        json = gson.toJson(item)
    )

    companion object
}
