/*
 * Serializable country record holding the display name, calling code, ISO alpha-2 and alpha-3
 * codes and highlight ordering.
 */
package com.ralretia.app.base_app.domain.masterdata.city.model.keep

import java.io.Serializable

data class Country(
    val name: String,
    val callingCode: String,
    val countryCode: String,
    val highlighted: Boolean,
    val highlightPriority: Int,
    val iso31661Alpha2: String,
    val iso31661Alpha3: String,
    val localizationItalyCountryId: String
) : Serializable
