package app.convenience4

import wifi.ConnectedToHotelWiFi
import app.booking.options.LocationProximity
import app.hotel4.CheckinOption
import app.hotel4.HotelDetails
import app.tresult.TResult
import app.tresult.getOrNull
import app.tresult.safeRunAsync

class IsInHotel(
    private val getDistanceToHotel: GetDistanceToHotel,
    private val connectedToHotelWiFi: ConnectedToHotelWiFi
) {
    suspend fun isInHotel(hotel: HotelDetails): TResult<Boolean> = TResult.safeRunAsync {
        /// determine if is in hotel, either via on hotel wifi or being nearby to hotel physically
        /// if this check is supported in hotel config

        if (hotel.checkInOutConfiguration.checkinOptions.contains(CheckinOption.ON_HOTEL_WIFI)) {
            val isConnectedToHotelWifi = connectedToHotelWiFi(hotel.hotel.hotelCode)

            // A failed or false WiFi check does not end the check; proximity below still decides.
            if (isConnectedToHotelWifi.getOrNull() == true) {
                // connected to the hotel wifi, so the user is in the hotel
                return@safeRunAsync true
            }
        }

        // Reached when WiFi check-in is off or unconfirmed; only IN_HOTEL gives true.
        val distance = getDistanceToHotel.invoke(hotel.hotel)
        return@safeRunAsync distance == LocationProximity.IN_HOTEL
    }
}
