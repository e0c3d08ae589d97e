/*
 * Stores remote config containers as JSON entities stamped with the current time, and reads them
 * back only while that stamp is within one day. An expired entry yields null without parsing, and
 * otherwise the result is whatever fromJsonOrNull gives for the stored JSON.
 */
package app.remoteconfig5

import app.common.extension.fromJsonOrNull
import app.remoteconfig.RemoteConfigContainer
import app.util.time.isExpired
import com.ralretia.app.openbox.model.RemoteConfigContentEntity
import com.google.gson.Gson

class RemoteConfigCache(private val gson: Gson) {
    fun getCachedContent(item: RemoteConfigContentEntity): RemoteConfigContainer? {
        val expired = item.timeStamp.isExpired(CACHE_DURATION_MILLIS)
        return if (!expired) gson.fromJsonOrNull(item.json, RemoteConfigContainer::class.java) else null
    }

    /**
     * The timestamp is taken at conversion time, so the one-day validity counts from when the
     * entity was built.
     */
    fun toEntity(item: RemoteConfigContainer, id: Long?) = RemoteConfigContentEntity(
        id = id ?: 0,
        json = gson.toJson(item),
        timeStamp = System.currentTimeMillis()
    )

    companion object {
        // Cached content is valid for one day
        private const val CACHE_DURATION_MILLIS = 86_400_000L
    }
}
