/*
 * Contract for tracking the hotel list screen view and hotel taps.
 */
package app.tracking.hotel

import app.hotel4.Hotel

interface HotelListTracking {

    fun trackGenericList()

    fun trackHotelClick(hotel: Hotel)
}
