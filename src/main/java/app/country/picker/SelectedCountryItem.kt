/*
 * Pairs a country with a private integer id for a selected-country entry.
 */
package app.country.picker

import com.ralretia.app.base_app.domain.masterdata.city.model.keep.Country

data class SelectedCountryItem(
    private val id: Int,
    val country: Country,
)
