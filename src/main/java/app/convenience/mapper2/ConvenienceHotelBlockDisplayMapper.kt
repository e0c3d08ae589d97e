/*
 * Builds a loaded hotel-information block from the hotel's code, name and main image URL, the
 * translated block title, and the info items as tags. The destination is a fixed refresh action,
 * and the accessibility data is mapped from that same action.
 */
package app.convenience.mapper2

import app.accessibility.AccessibilityDataMapper
import app.convenience.model.ConvenienceHotelInfo
import app.convenience.model.ReservationNavigationAction
import app.convenience2.ConvenienceData
import app.convenience3.ConvenienceBlock
import app.convenience3.ConvenienceHotelBlockDisplay
import app.hotel4.Hotel
import app.translate.Translate

class ConvenienceHotelBlockDisplayMapper(
    private val translate: Translate,
    private val accessibilityDataMapper: AccessibilityDataMapper
) {
    companion object {}

    /**
     * Takes hotel details from the Hotel and only the items list from the hotel info. hotelImage
     * is null when the hotel has no main image.
     */
    suspend fun map(
        hotelInfo: ConvenienceHotelInfo,
        hotel: Hotel
    ): ConvenienceData<ConvenienceBlock> {
        // isLoading is always false here, so the result is a finished block, not a placeholder.
        return ConvenienceData(
            data = ConvenienceHotelBlockDisplay(
                title = translate.translate("home.block.hotel_info.title"),
                hotelCode = hotel.hotelCode,
                hotelName = hotel.hotelName,
                hotelImage = hotel.mainImage?.url,
                destination = ReservationNavigationAction.Refresh,
                trackingKey = "Hotel Information",
                accessibilityData = accessibilityDataMapper.mapDestination(
                    destination = ReservationNavigationAction.Refresh
                ),
                tags = hotelInfo.items
            ),
            isLoading = false
        )
    }
}
