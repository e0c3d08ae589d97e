/*
 * Caches each hotel's art list as one ObjectBox entity, converting through the mapper in both
 * directions. Reads and saves look up the first entity with a matching hotel code, and clearing
 * empties the box for every hotel.
 */
package app.repository

import app.cache.ArtContentMapper
import app.model.art.Art
import com.ralretia.app.openbox.model.ArtContentEntity
import com.ralretia.app.openbox.model.ArtContentEntityInfo
import io.objectbox.BoxStore
import io.objectbox.query.QueryBuilder

class ArtRepository(
        private val artMapper: ArtContentMapper,
        private val boxStore: BoxStore
) {

    fun clearArtContent() {
        boxStore.boxFor(ArtContentEntity::class.java).removeAll()
    }

    suspend fun findArtByHotelCode(hotelCode: String): List<Art>? {
        val contentBox = boxStore.boxFor(ArtContentEntity::class.java)
        // The match is case sensitive, so "h1" and "H1" find different records, and only the first
        // hit is used.
        val content = contentBox.query().equal(ArtContentEntityInfo.hotelCodeProperty, hotelCode, QueryBuilder.StringOrder.CASE_SENSITIVE).build().findFirst()

        return content?.let {
            artMapper.fromEntity(it)
        }
    }

    suspend fun saveArt(art: List<Art>, hotelCode: String) {
        val contentBox = boxStore.boxFor(ArtContentEntity::class.java)

        // look for existing content by hotel code
        val existingContent = contentBox.query().equal(ArtContentEntityInfo.hotelCodeProperty, hotelCode, QueryBuilder.StringOrder.CASE_SENSITIVE).build().findFirst()

        // The found id goes to the mapper so that record is overwritten rather than duplicated.
        contentBox.put(artMapper.toEntity(art, hotelCode, id = existingContent?.id))
    }

}
