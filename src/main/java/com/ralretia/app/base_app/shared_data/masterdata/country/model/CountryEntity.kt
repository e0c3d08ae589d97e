/*
 * Holds a country record with its ISO 3166-1 codes, language id, calling code and highlighted
 * flag.
 */
package com.ralretia.app.base_app.shared_data.masterdata.country.model

/**
 * Only the localization id may be null.
 */
data class CountryEntity(
    val entryId: String,
    val entryTitle: String,
    val name: String,
    val iso31661Alpha2: String,
    val iso31661Alpha3: String,
    val iso31661Numeric: String,
    val localizationItalyCountryId: String?,
    val languageId: String,
    val callingCode: String,
    val highlighted: Boolean
)
