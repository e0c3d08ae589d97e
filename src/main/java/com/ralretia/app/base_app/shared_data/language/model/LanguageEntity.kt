/*
 * Pairs a language's display name with its locale code; both are required and non-null.
 */
package com.ralretia.app.base_app.shared_data.language.model

data class LanguageEntity(
    val name: String,
    val localeCode: String
)
