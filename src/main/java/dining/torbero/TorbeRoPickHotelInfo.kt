/*
 * Pairs a hotel's details with its list of outlet menu setups.
 */
package dining.torbero

import app.hotel4.HotelDetails

data class TorbeRoPickHotelInfo(
    val menuSetup: List<TorbeRoMenuSetup>,
    val hotelDetails: HotelDetails
) {
}
