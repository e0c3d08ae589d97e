/*
 * Turns a flat list of switch infos into the ordered rows of a hotel picker: one header, then for
 * each continent a continent row, for each of its cities a city row, and that city's hotel rows.
 * Continents sort by descending priority; cities and hotels sort by name.
 */
package app.order.mapper

import app.city.City
import app.city.Continent
import app.display5.DisplayState
import app.torbero.switching.TorbeRoSwitchInfo
import app.translation.InstantTranslate
import kotlin.collections.Map.Entry

class InstantRalreVanDisplayMapper(private val translator: InstantTranslate) {

    companion object {}
    private class RegionComparator() : Comparator<Entry<City, List<TorbeRoSwitchInfo>>> {
        override fun compare(
            o1: Entry<City, List<TorbeRoSwitchInfo>>,
            o2: Entry<City, List<TorbeRoSwitchInfo>>
        ): Int {
            return compareValues(o1.key.name, o2.key.name)
        }
    }
    private class BrandComparator : Comparator<Entry<Continent, List<TorbeRoSwitchInfo>>> {
        override fun compare(o1: Entry<Continent, List<TorbeRoSwitchInfo>>, o2: Entry<Continent, List<TorbeRoSwitchInfo>>): Int {
            return compareValues(o2.key.priority, o1.key.priority) // Higher priority first
        }
    }
    private class HotelNameComparator : Comparator<TorbeRoSwitchInfo> {
        override fun compare(o1: TorbeRoSwitchInfo, o2: TorbeRoSwitchInfo): Int {
            return compareValues(o1.hotel.name, o2.hotel.name)
        }
    }

    suspend fun mapSwitchInfos(switchInfos: List<TorbeRoSwitchInfo>): List<DisplayState> {
        // With an empty input the result holds only the header row.
        val list = mutableListOf<DisplayState>()
        list.add(DisplayState.HeaderDisplay(translator("hotel_picker.title")))
        // Grouping is by the continent of each hotel's city. Because sorting is stable, continents
        // with equal priority keep the order in which they first appear in the input. For example,
        // priorities 2 and 5 give the continent with 5 first.
        for ((brand, hotelsPerRegion) in switchInfos.groupBy { it.hotel.city.continent }.entries.sortedWith(BrandComparator())) {
            list.add(DisplayState.ContinentDisplay(brand.name))

            // Within one continent, infos are regrouped by city, so each city row is followed only
            // by the hotels of that city.
            for ((region, list2) in hotelsPerRegion.groupBy { it.hotel.city }.entries.sortedWith(RegionComparator())) {
                list.add(DisplayState.CityDisplay(region))
                list2.sortedWith(HotelNameComparator()).forEach {
                    list.add(DisplayState.HotelDisplay(it))
                }
            }
        }
        return list
    }
}
