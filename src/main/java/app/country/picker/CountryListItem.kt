/*
 * Rows of a country list: a country entry with a show-codes flag, a section header title, or an
 * empty marker.
 */
package app.country.picker

import com.ralretia.app.base_app.domain.masterdata.city.model.keep.Country as CountryModel

sealed class CountryListItem {
    data class CountryItem(val country: CountryModel, val showCodes: Boolean) : CountryListItem()
    data class HeaderItem(val title: String) : CountryListItem()
    object Empty : CountryListItem()
}
