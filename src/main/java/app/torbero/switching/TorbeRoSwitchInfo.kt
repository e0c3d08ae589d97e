/*
 * Groups a hotel with its legacy menu info and menu setups, either of which may be null.
 */
package app.torbero.switching

import app.hotel4.Hotel
import app.torbero.legacy2.TorbeRoLegacyMenuInfo
import dining.torbero.TorbeRoMenuSetup

data class TorbeRoSwitchInfo(
    val legacyMenu: TorbeRoLegacyMenuInfo?,
    val menu: List<TorbeRoMenuSetup>?,
    val hotel: Hotel,
)
