/*
 * Builds the hotel picker's screen state from a list of hotels: a data state, an error state or a
 * loading state. mapData joins translated texts, a row of continent category buttons and a flat
 * list of header and hotel rows. Both the buttons and the list group hotels by continent and sort
 * continents by descending priority, so the button order matches the section order in the list.
 * Within a continent, hotels sit under city headers when the first hotel's country code is "US",
 * otherwise under country headers. Every button and hotel row gets accessibility data built from a
 * translated action string.
 */
package ralrevan.mapper

import app.accessibility.AccessibilityDataMapper
import app.error.FullScreenErrorDisplayMapper
import app.hotel4.Hotel
import app.search.hotels.HotelSearchConfig
import app.translate.Translate
import hotel.filter.RalreVanCategoryButtonDisplay
import hotel.filter.Destination
import hotel.filter.SelectionState

class RalreVanDisplayMapper(
    private val translate: Translate,
    private val errorMapper: FullScreenErrorDisplayMapper,
    private val accessibilityDataMapper: AccessibilityDataMapper
) {
    companion object {}

    /**
     * Builds the full data state for the given hotels; when selectedCategory is null, the
     * highest-priority continent's button is marked selected.
     */
    suspend fun mapData(hotels: List<Hotel>, selectedCategory: String? = null): SelectionState {
        val closeAccessibilityData = accessibilityDataMapper.mapCloseButton()
        val pageTitle = translate.translate("hotel_picker.title")
        val searchHint = translate.translate("list_page.search.placeholder")
        val categoryList = getCategoryList(hotels, selectedCategory)
        val items = getSortedHotelList(hotels)

        return SelectionState.Data(
            closeAccessibilityData = closeAccessibilityData,
            title = pageTitle,
            searchHint = searchHint,
            categories = categoryList,
            listItems = items
        )
    }

    /**
     * Wraps the error mapper's display in an error state; the two nullable callbacks are passed
     * through unchanged.
     */
    suspend fun mapError(throwable: Throwable, onPrimaryButtonClicked: (() -> Unit)?, onCloseButtonClicked: (() -> Unit)?) = SelectionState.Error(
        errorDisplay = errorMapper.mapError(
            error = throwable,
            onPrimaryButtonClicked = onPrimaryButtonClicked,
            onCloseButtonClicked = onCloseButtonClicked,
        ),
    )

    /**
     * Returns a loading state that does not depend on any hotel data.
     */
    fun getEmptyState(): SelectionState = SelectionState.Loading(
        HotelSearchConfig.buildHotelSearchScreen()
    )

    /**
     * Makes one button per distinct continent, in descending priority order. Ties keep
     * first-appearance order, because sortedWith is stable.
     */
    private suspend fun getCategoryList(hotels: List<Hotel>, selectedCategory: String? = null): List<RalreVanCategoryButtonDisplay> {
        val categoryList = mutableListOf<RalreVanCategoryButtonDisplay>()
        hotels.groupBy { it.city.continent }
            .entries
            .sortedWith { o1, o2 -> compareValues(o2.key.priority, o1.key.priority) }
            .forEachIndexed { index, entry ->
                val categoryName = entry.key.name
                // Example: with continents of priority 3 and 1 and no selection, the priority-3
                // button is selected. If a name is given that matches no continent, no button is
                // selected.
                val isSelected = categoryName == selectedCategory || (selectedCategory == null && index == 0)

                // The [SECTION] placeholder in the translated action is replaced by the continent
                // name.
                val button = translate.translate("accessibility.list_page.select_section.action", "[SECTION]" to categoryName)
                val accessibilityData = accessibilityDataMapper.map(
                    label = categoryName,
                    action = button
                )

                categoryList.add(RalreVanCategoryButtonDisplay(categoryName, isSelected, accessibilityData))
            }
        return categoryList
    }

    /**
     * Produces a flat list for one scrolling view. Each continent header is followed by its city
     * or country headers, and each of those by its hotels.
     */
    private suspend fun getSortedHotelList(hotels: List<Hotel>): List<Destination> {
        val sortedHotelList = mutableListOf<Destination>()

        // Local extension that captures translate and the accessibility mapper. It sorts one
        // group's hotels by name in ascending order and appends them to the receiver, tagging each
        // with the continent name.
        suspend fun MutableList<Destination>.addSortedHotelList(hotelsByContinent: List<Hotel>, continent: String) {
            hotelsByContinent.sortedWith { o1, o2 -> compareValues(o1.hotelName, o2.hotelName) }
                .forEach { hotel ->
                    val button = translate.translate("accessibility.list_page.select_item.action", "[ITEM]" to hotel.hotelName)
                    val accessibilityData = accessibilityDataMapper.map(
                        label = hotel.hotelName,
                        action = button
                    )

                    add(
                        Destination.Hotel(
                            hotelId = hotel.id,
                            hotelName = hotel.hotelName,
                            continent = continent,
                            accessibilityData = accessibilityData
                        )
                    )
                }
        }

        // Grouping by continents, sorted descending
        hotels.groupBy { it.city.continent }
            .entries
            .sortedWith { o1, o2 -> compareValues(o2.key.priority, o1.key.priority) }
            .forEach { continentEntry ->
                val continent = continentEntry.key

                // Adding continent title
                sortedHotelList.add(
                    Destination.Continent(
                        continent = continent.name
                    )
                )

                // With the US: grouping by cities, sorted by name
                if (continentEntry.value.firstOrNull()?.city?.country?.countryCode == "US") {
                    // The choice rests only on the continent's first hotel. Once it is made, every
                    // hotel in that continent is grouped by city, whatever its country.
                    continentEntry.value
                        .groupBy { it.city }
                        .entries
                        .sortedWith { o1, o2 -> compareValues(o1.key.name, o2.key.name) }
                        .forEach { cityEntry ->
                            val city = cityEntry.key
                            // The city header must be added before its hotels so that the list
                            // reads header-then-items.
                            sortedHotelList.add(
                                Destination.City(
                                    cityId = city.id,
                                    cityName = city.name,
                                    continent = continent.name
                                )
                            )
                            // Hotels inherit the continent name rather than the city, so filtering
                            // by continent keeps them.
                            sortedHotelList.addSortedHotelList(cityEntry.value, continent.name)
                        }

                    // Without US, grouping by countries
                } else {
                    // Groups by the country object itself, and the country headers are then
                    // ordered by country name.
                    continentEntry.value
                        .groupBy { it.city.country }
                        .entries
                        .sortedWith { o1, o2 -> compareValues(o1.key.name, o2.key.name) }
                        .forEach { countryEntry ->
                            val country = countryEntry.key
                            // The country code serves as the header's countryId.
                            sortedHotelList.add(Destination.Country(
                                countryId = country.countryCode,
                                continent = continent.name,
                                countryName = country.name
                            )
                            )
                            sortedHotelList.addSortedHotelList(countryEntry.value, continent.name)
                        }
                }
            }
        // An empty hotel list yields an empty result, with no headers.
        return sortedHotelList
    }
}
