package app.remoteconfig3

import app.remoteconfig.RemoteConfigContainer
import app.remoteconfig5.RemoteConfigCache
import com.ralretia.app.openbox.model.RemoteConfigContentEntity
import io.objectbox.BoxStore

/**
 * RemoteConfigRepository
 * ---------------------------------------------------------------------
 * ObjectBox-backed storage for RemoteConfigContentEntity.
 */
class RemoteConfigRepository(
    private val mapper: RemoteConfigCache,
    private val boxStore: BoxStore
) {

    // Read the cached config (if present) and map to RemoteConfigContainer
    suspend fun getConfig(): RemoteConfigContainer? {
        // Only the first stored row is read. An empty box gives null rather than defaults.
        val box = boxStore.boxFor(RemoteConfigContentEntity::class.java)
        val row = box.all.firstOrNull()
        return row?.let { mapper.getCachedContent(it) }
    }

    /**
     * Persist the full RemoteConfigContainer, reusing the id of an existing row.
     */
    suspend fun saveTests(tests: RemoteConfigContainer) {
        val box = boxStore.boxFor(RemoteConfigContentEntity::class.java)
        val existing = box.all.firstOrNull()
        // Passing the first row's id lets put replace that row instead of adding another. With no
        // row, existingId is null.
        val entity = mapper.toEntity(tests, id = existing?.id)
        box.put(entity)
    }
}
