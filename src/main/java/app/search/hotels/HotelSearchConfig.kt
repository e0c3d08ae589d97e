/*
 * Supplies a hard-coded hotel selection screen: three region category buttons and a flat
 * destination list, wrapped in SelectionState.Data with a fixed title and search hint.
 */
package app.search.hotels

import hotel.filter.RalreVanCategoryButtonDisplay
import hotel.filter.Destination
import hotel.filter.SelectionState

object HotelSearchConfig {

    /**
     * Builds the hotel selection screen data with a fixed list of European cities and hotels.
     */
    fun buildHotelSearchScreen(): SelectionState.Data {
        // Only Europe starts selected, matching listItems, which holds Europe entries alone; the
        // other two regions have no destinations here.
        val categories = listOf(
            RalreVanCategoryButtonDisplay("Europe", isSelected = true),
            RalreVanCategoryButtonDisplay("North America", isSelected = false),
            RalreVanCategoryButtonDisplay("Asia", isSelected = false)
        )

        // The list is flat but ordered as a tree: a Continent header, then each City followed by
        // its Hotel rows. Every entry is tagged Europe and has the same XX first argument.
        val listItems = listOf(
            Destination.Continent("Europe"),
            Destination.City("XX", "Amsterdam", "Europe"),
            Destination.Hotel("XX", "Amstel Amsterdam hotel", "Europe"),
            Destination.Hotel("XX", "Amstel South hotel", "Europe"),
            Destination.Hotel("XX", "Schiphol Airport hotel", "Europe"),
            Destination.City("XX", "Copenhagen", "Europe"),
            Destination.Hotel("XX", "Copenhagen Radhuspladsen hotel", "Europe"),
            Destination.City("XX", "Geneva", "Europe"),
            Destination.Hotel("XX", "Geneva hotel", "Europe"),
            Destination.City("XX", "Glasgow", "Europe"),
            Destination.Hotel("XX", "Glasgow hotel", "Europe"),
            Destination.City("XX", "London", "Europe"),
            Destination.Hotel("XX", "London Shoreditch hotel", "Europe"),
            Destination.Hotel("XX", "London Southwark Bankside hotel", "Europe"),
            Destination.Hotel("XX", "London Victoria Station hotel", "Europe"),
            Destination.Hotel("XX", "Tower of London hotel", "Europe")
        )

        // The title and hint are literal strings, not keys resolved through a source.
        return SelectionState.Data(
            title = "which hotel did you book?",
            searchHint = "search",
            categories = categories,
            listItems = listItems
        )
    }
}
