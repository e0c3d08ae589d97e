package wifi

import app.hotel6.HotelStatusGateway
import app.tresult.TResult

/**
 * Whether the device is on the Wi-Fi of the hotel with this code, as the hotel status gateway
 * tells from the network's public address.
 */
class ConnectedToHotelWiFi(
    private val hotelStatusGateway: HotelStatusGateway,
) {
    suspend operator fun invoke(hotelCode: String): TResult<Boolean> =
        hotelStatusGateway.checkGuestInHotel(hotelCode)

    suspend fun isConnected(hotelCode: String): TResult<Boolean> = invoke(hotelCode)
}
