/*
 * Converts a Contentful CDAArray of language entries into LanguageEntity values by reading each
 * entry's name and localeCode fields.
 */
package com.ralretia.app.base_app.data.language.mapper

import com.ralretia.app.base_app.shared_data.language.model.LanguageEntity
import com.contentful.java.cda.CDAArray
import com.contentful.java.cda.CDAEntry

class LanguageListMapper {

    private fun toLanguageEntity(entry: CDAEntry): LanguageEntity? {
        val name = entry.getField<String>("name") ?: return null
        val localeCode = entry.getField<String>("localeCode") ?: return null
        return LanguageEntity(
            name = name,
            localeCode = localeCode
        )
    }

    fun toLanguageList(translationEntries: CDAArray): List<LanguageEntity> {
        // Only the values of the entries map are used, and entries missing either field are
        // dropped, so the list can be shorter than the array.
        return translationEntries.entries().map { it.value }.mapNotNull { toLanguageEntity(it) }
    }
}
