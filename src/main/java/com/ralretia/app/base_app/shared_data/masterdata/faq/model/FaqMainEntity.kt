package com.ralretia.app.base_app.shared_data.masterdata.faq.model

/**
 * Entité principale de la FAQ contenant : - Le titre global - Les "top 3" questions - La liste
 * complète des questions (FAQ + Sujets)
 */
open class FaqMainEntity(
    val entryTitle: String?,
    val top3: List<FaqEntryEntity>?,
    val items: List<FaqEntryEntity>?
)
