package com.ralretia.app.base_app.shared_data.masterdata.faq.model

import com.ralretia.app.base_app.shared_data.masterdata.model.AssetEntity

/**
 * Base class pour un élément FAQ. Permet d'encapsuler soit une FAQ simple [FaqItemEntity],
 * soit un sujet regroupant plusieurs éléments [FaqTopicEntity].
 */
sealed class FaqEntryEntity {
    /**
     * Open and not a data class, so unlike FaqTopicEntity, equality is by reference: two items
     * with identical fields are not equal. Every field may be null.
     */
    open class FaqItemEntity(
        val entryTitle: String?,
        val question: String?,
        val answer: String?,
        val ctaText: String?,
        val ctaUrl: String?,
        val asset: AssetEntity?,
        val supportedPlatforms: List<String>?,
        val seoQuestion: String?
    ) : FaqEntryEntity()

    // Représente un sujet regroupant des éléments de FAQ
    data class FaqTopicEntity(
        val entryTitle: String,
        val name: String?,
        val description: String?,
        val items: List<FaqEntryEntity>?,
        val seoQuestion: String?
    ) : FaqEntryEntity()
}
