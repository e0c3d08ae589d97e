/*
 * Copies a stored LanguageEntity into the app's Language model, with name becoming language and
 * localeCode passed through unchanged.
 */
package com.ralretia.app.base_app.data.language.mapper

import com.ralretia.app.base_app.shared_data.language.model.LanguageEntity
import app.language.Language

class LanguageEntityMapper {

    fun map(entity: LanguageEntity): Language {
        return Language(
            language = entity.name,
            localeCode = entity.localeCode
        )
    }
}
