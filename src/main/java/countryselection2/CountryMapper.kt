/*
 * Builds the rows of the country picker. A translated header always comes first. When more than
 * one country is highlighted, the highlighted ones follow sorted by name, then an Empty separator,
 * then every country including those already shown. Otherwise only the full sorted list follows
 * the header.
 */
package countryselection2

import app.country.picker.CountryListItem
import app.ordering.OrderingUtils
import app.translate.Translate
import com.ralretia.app.base_app.domain.masterdata.city.model.keep.Country

class CountryMapper(private val translate: Translate) {

    fun mapCountry(country: Country, showCodes: Boolean = true): CountryListItem.CountryItem {
        return CountryListItem.CountryItem(country, showCodes)
    }

    suspend fun mapCountries(showCodes: Boolean, countries: List<Country>): List<CountryListItem> {
        val items = mutableListOf<CountryListItem>().apply {
            // The title key depends on showCodes, so a dialing-code picker and a plain country
            // picker get different headers.
            add(
                CountryListItem.HeaderItem(
                    translate.translate(
                        if (showCodes) "choosecountrycode.title" else "choosecountry.title"
                    )
                )
            )
        }

        val highlightedCountries = countries.filter { it.highlighted }
        // With exactly one highlighted country there is no separate section, and it only appears
        // in the main list.
        if (highlightedCountries.size > 1) {
            items += highlightedCountries.sortedWith { first, second ->
                OrderingUtils.compare(first.name, second.name)
            }.map { mapCountry(it, showCodes) }

            items += CountryListItem.Empty

            // Å is sorted as if it were A
            items += countries.sortedWith { first, second ->
                OrderingUtils.compare(first.name.replace("Å", "A"), second.name.replace("Å", "A"))
            }.map { mapCountry(it, showCodes) }
        } else {
            // In this branch Å is compared as itself.
            items += countries.sortedWith { first, second ->
                OrderingUtils.compare(first.name, second.name)
            }.map { mapCountry(it, showCodes) }
        }

        return items
    }

    companion object
}
