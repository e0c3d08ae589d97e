/*
 * Recursively converts a topic entity and its nested items and subtopics into a FaqNode.FaqTopic.
 * It returns null for a topic left without children or without a name.
 */
package app.faq.mapper

import app.faq3.FaqNode
import com.ralretia.app.base_app.shared_data.masterdata.faq.model.FaqEntryEntity

class FaqTopicMapper(
    private val faqItemMapper: FaqItemMapper,
) {

    suspend fun mapTopic(entity: FaqEntryEntity.FaqTopicEntity): FaqNode.FaqTopic? {
        val mappedItems = entity.items?.mapNotNull { item ->
            if (item is FaqEntryEntity.FaqItemEntity) {
                faqItemMapper.mapItem(item)
            } else {
                // Any child that is not an item is cast to a topic and mapped recursively. A
                // nested topic that returns null is dropped by mapNotNull.
                mapTopic(item as FaqEntryEntity.FaqTopicEntity)
            }
        } ?: return null
        if (mappedItems.isEmpty()) return null

        val name = entity.name ?: return null
        return FaqNode.FaqTopic(
            entity.seoQuestion ?: "",
            name,
            entity.description ?: "",
            mappedItems,
            entity.entryTitle,
        )
    }
}
