/*
 * Closed set of display entries, each holding one value: a title, a continent name, a City, or a
 * TorbeRoSwitchInfo.
 */
package app.display5

import app.city.City
import app.torbero.switching.TorbeRoSwitchInfo

sealed class DisplayState {
    data class HeaderDisplay(val title: String) : DisplayState()
    data class ContinentDisplay(val continent: String) : DisplayState()
    data class CityDisplay(val city: City) : DisplayState()
    data class HotelDisplay(val menu: TorbeRoSwitchInfo) : DisplayState()
}
