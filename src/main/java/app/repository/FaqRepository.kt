/*
 * Caches one FAQ record per hotel in ObjectBox, converting through the mapper in both directions.
 * Reads take the hotel code from the caller, and saves take it from the FaqMain itself. Both look
 * up the first case-sensitive match, and clearing empties the box for all hotels.
 */
package app.repository

import app.cache.FaqContentMapper
import app.faq3.FaqMain
import com.ralretia.app.openbox.model.FaqContentEntity
import com.ralretia.app.openbox.model.FaqContentEntityInfo
import io.objectbox.BoxStore
import io.objectbox.query.QueryBuilder

class FaqRepository(
    private val faqMapper: FaqContentMapper,
    private val boxStore: BoxStore
) {

    fun clearFaqContent() {
        boxStore.boxFor(FaqContentEntity::class.java).removeAll()
    }

    suspend fun findFaqByHotelCode(hotelCode: String): FaqMain? {
        val faqContentBox = boxStore.boxFor(FaqContentEntity::class.java)

        val content = faqContentBox.query()
            .equal(
                FaqContentEntityInfo.hotelCodeProperty,
                hotelCode,
                QueryBuilder.StringOrder.CASE_SENSITIVE
            ).build().findFirst()
        // Null when no stored entity has this hotel code.
        return content?.let { faqMapper.fromEntity(it) }
    }

    suspend fun saveFaq(faq: FaqMain) {
        val faqContentBox = boxStore.boxFor(FaqContentEntity::class.java)

        // look for existing content by hotel code
        val existingContent = faqContentBox.query().equal(FaqContentEntityInfo.hotelCodeProperty, faq.hotelCode, QueryBuilder.StringOrder.CASE_SENSITIVE).build().findFirst()

        // Reusing the found id lets the save replace that hotel's record instead of adding
        // another.
        faqContentBox.put(faqMapper.toEntity(faq, id = existingContent?.id))
    }

}
