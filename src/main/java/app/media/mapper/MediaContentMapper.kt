/*
 * Converts cached media rows to MediaChannel and MediaMovie objects and back, storing each item as
 * Gson JSON next to the time it was written. The readers return null when isExpired reports that
 * stamp past an 18,000,000 ms span; otherwise they parse the JSON.
 */
package app.media.mapper

import app.common.extension.fromJsonOrNull
import app.util.time.isExpired
import com.google.gson.Gson
import com.ralretia.app.openbox.model.MediaChannelContentEntity
import com.ralretia.app.openbox.model.MediaMovieContentEntity
import media2.MediaChannel
import media2.MediaMovie

/**
 * Stores channels and movies as JSON rows per hotel, like the other content caches.
 */
class MediaContentMapper(
    private val gson: Gson,
) {

    // Cached media expires after 5 hours, as the other content caches do
    fun toChannel(item: MediaChannelContentEntity): MediaChannel? =
        if (item.timeStamp.isExpired(18000000L)) null else gson.fromJsonOrNull(item.json, MediaChannel::class.java)

    /**
     * Same span as toChannel, so channel and movie rows age alike; change both values together.
     */
    fun toMovie(item: MediaMovieContentEntity): MediaMovie? =
        if (item.timeStamp.isExpired(18000000L)) null else gson.fromJsonOrNull(item.json, MediaMovie::class.java)

    /**
     * A null id becomes 0, and the stamp is the current time, so each write restarts the span that
     * toChannel checks.
     */
    fun toChannelEntity(hotelCode: String, item: MediaChannel, id: Long?) = MediaChannelContentEntity(
        id = id ?: 0,
        hotelCode = hotelCode,
        mediaId = item.id,
        timeStamp = System.currentTimeMillis(),
        json = gson.toJson(item),
    )

    /**
     * Mirrors toChannelEntity for movies, stamping the time of building.
     */
    fun toMovieEntity(hotelCode: String, item: MediaMovie, id: Long?) = MediaMovieContentEntity(
        id = id ?: 0,
        hotelCode = hotelCode,
        mediaId = item.id,
        timeStamp = System.currentTimeMillis(),
        json = gson.toJson(item),
    )
}
