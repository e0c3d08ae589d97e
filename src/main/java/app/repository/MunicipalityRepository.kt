/*
 * Keeps the whole municipality list in ObjectBox as a replace-all cache, mapping between entities
 * and models.
 */
package app.repository

import app.cache.MunicipalityContentMapper
import app.municipality.model.Municipality
import com.ralretia.app.openbox.model.MunicipalityContentEntity
import io.objectbox.BoxStore

class MunicipalityRepository(
        private val contentMapper: MunicipalityContentMapper,
        private val boxStore: BoxStore,
) {

    suspend fun getAllMunicipalities(): List<Municipality>? {
        return boxStore.boxFor(MunicipalityContentEntity::class.java).run {
            val result = all.mapNotNull {
                it?.let { contentMapper.fromEntity(it) }
            }

            // Null entries and null mapper results are dropped, and if nothing remains the method
            // returns null rather than an empty list.
            result.ifEmpty { null }
        }

    }

    suspend fun saveMunicipalities(countries: List<Municipality>) {
        boxStore.boxFor(MunicipalityContentEntity::class.java).run {
            // Every stored entry is removed first, so an empty input list leaves the box empty.
            removeAll()

            val entities = countries.map {
                contentMapper.toEntity(it)
            }

            put(entities)
        }
    }

}
