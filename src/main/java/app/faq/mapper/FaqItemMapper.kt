/*
 * Turns a FAQ item entity into a FaqNode.FaqItem, or returns null when the item is filtered out or
 * incomplete.
 */
package app.faq.mapper

import app.faq3.FaqNode
import com.ralretia.app.base_app.shared_data.masterdata.faq.model.FaqEntryEntity

class FaqItemMapper {

    suspend fun mapItem(entity: FaqEntryEntity.FaqItemEntity): FaqNode.FaqItem? {
        // Entries without a platform list apply everywhere; otherwise they must include this app
        if (entity.supportedPlatforms?.contains("Android Guest App") == false) return null
        val faqQuestion = entity.question ?: return null
        val faqAnswer = entity.answer ?: return null
        // A missing seoQuestion becomes empty text and the asset and CTA fields may stay null, but
        // a null entryTitle still returns null here.
        return FaqNode.FaqItem(
            entity.seoQuestion ?: "",
            faqQuestion,
            faqAnswer,
            entity.asset?.file?.url,
            entity.ctaUrl,
            entity.ctaText,
            entity.entryTitle ?: return null,
        )
    }
}
