/*
 * Builds a FaqMain for the given hotel code from a FAQ master-data entity. It hands entries to the
 * item and topic mappers and drops any entry they reject.
 */
package app.faq.mapper

import app.faq3.FaqMain
import app.faq3.FaqNode
import com.ralretia.app.base_app.shared_data.masterdata.faq.model.FaqEntryEntity
import com.ralretia.app.base_app.shared_data.masterdata.faq.model.FaqMainEntity

class FaqMapper(
    private val faqTopicMapper: FaqTopicMapper,
    private val faqItemMapper: FaqItemMapper,
) {
    suspend fun mapMain(entity: FaqMainEntity, hotelCode: String): FaqMain {
        return FaqMain(
            hotelCode,
            buildList<FaqNode.FaqItem> {
                // Only item entries in top3 are kept and topic entries there are skipped. A null
                // top3 yields an empty list.
                entity.top3?.forEach { entry ->
                    if (entry is FaqEntryEntity.FaqItemEntity) {
                        faqItemMapper.mapItem(entry)?.let {
                            add(it)
                        }
                    }
                }
            },
            buildList<FaqNode.FaqTopic> {
                // Only topic entries from items are mapped, so bare items at this level are
                // ignored.
                entity.items?.forEach { entry ->
                    if (entry is FaqEntryEntity.FaqTopicEntity) {
                        faqTopicMapper.mapTopic(entry)?.let {
                            add(it)
                        }
                    }
                }
            }
        )
    }
}
