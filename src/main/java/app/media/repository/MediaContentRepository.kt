/*
 * Reads and writes stored media2 channels and movies per hotel code, converting between ObjectBox
 * entities and media2 models through MediaContentMapper. Every lookup matches the hotel code
 * case-insensitively, so "ABC" and "abc" share rows. Saves first load the hotel's current rows so
 * that incoming items with a known mediaId reuse the stored entity id. clear empties both boxes
 * for every hotel.
 */
package app.media.repository

import app.media.mapper.MediaContentMapper
import com.ralretia.app.openbox.model.MediaChannelContentEntity
import com.ralretia.app.openbox.model.MediaChannelContentEntityInfo
import com.ralretia.app.openbox.model.MediaMovieContentEntity
import com.ralretia.app.openbox.model.MediaMovieContentEntityInfo
import io.objectbox.BoxStore
import io.objectbox.kotlin.boxFor
import io.objectbox.query.QueryBuilder
import media2.MediaChannel
import media2.MediaMovie

/**
 * Access to stored media2 media.
 */
class MediaContentRepository(
    private val mapper: MediaContentMapper,
    private val boxStore: BoxStore,
) {
    fun clear() {
        boxStore.boxFor<MediaMovieContentEntity>().removeAll()
        boxStore.boxFor<MediaChannelContentEntity>().removeAll()
    }

    suspend fun getChannels(hotelCode: String): List<MediaChannel>? {
        val box = boxStore.boxFor<MediaChannelContentEntity>()
        // Returns null instead of an empty list when no mapped rows exist, so callers can detect
        // "nothing stored" by null alone.
        return box
            .query()
            .equal(MediaChannelContentEntityInfo.hotelCodeProperty, hotelCode, QueryBuilder.StringOrder.CASE_INSENSITIVE)
            .build().find()
            .mapNotNull { it?.let(mapper::toChannel) }.takeIf(Collection<MediaChannel>::isNotEmpty)
    }

    suspend fun getMovies(hotelCode: String): List<MediaMovie>? {
        val box = boxStore.boxFor<MediaMovieContentEntity>()
        // Same null-for-empty rule as getChannels.
        return box
            .query()
            .equal(MediaMovieContentEntityInfo.hotelCodeProperty, hotelCode, QueryBuilder.StringOrder.CASE_INSENSITIVE)
            .build().find()
            .mapNotNull { it?.let(mapper::toMovie) }.takeIf(Collection<MediaMovie>::isNotEmpty)
    }

    /**
     * Upserts rather than replaces: stored rows for this hotel that are missing from the list stay
     * in the box.
     */
    suspend fun saveChannels(hotelCode: String, movies: List<MediaChannel>) {
        val box = boxStore.boxFor<MediaChannelContentEntity>()
        val existing = box
            .query()
            .equal(MediaChannelContentEntityInfo.hotelCodeProperty, hotelCode, QueryBuilder.StringOrder.CASE_INSENSITIVE)
            .build().find()
        // An empty list writes nothing and leaves existing rows untouched.
        if (movies.isNotEmpty()) {
            box.put(
                movies.map { media ->
                    val existingRow = existing.firstOrNull { it.mediaId == media.id }
                    val existingId = existingRow?.id
                    // Passing the stored id lets put update that row; a null id marks an item not
                    // yet stored for this hotel.
                    mapper.toChannelEntity(hotelCode, media, existingId)
                },
            )
        }
    }

    suspend fun saveMovies(hotelCode: String, movies: List<MediaMovie>) {
        val box = boxStore.boxFor<MediaMovieContentEntity>()
        val existing = box
            .query()
            .equal(MediaMovieContentEntityInfo.hotelCodeProperty, hotelCode, QueryBuilder.StringOrder.CASE_INSENSITIVE)
            .build().find()
        // Same upsert rules as saveChannels, matched on mediaId within this hotel.
        if (movies.isNotEmpty()) {
            box.put(
                movies.map { media ->
                    val existingRow = existing.firstOrNull { it.mediaId == media.id }
                    val existingId = existingRow?.id
                    mapper.toMovieEntity(hotelCode, media, existingId)
                },
            )
        }
    }
}
