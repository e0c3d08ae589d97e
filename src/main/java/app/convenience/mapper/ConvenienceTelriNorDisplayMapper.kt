/*
 * Builds the booking tile shown on the convenience screen from a guest's reservations. mapOverview
 * picks the hotels, and mapTelriNor turns them into translated display items wrapped in
 * ConvenienceData with isLoading false and show true. Past stays get the "again" wording. With no
 * past stays, a supplied list of popular hotels gets the "first time" wording instead. Prices are
 * not filled in here; each item carries an event that requests its own price.
 */
package app.convenience.mapper

import accessibility.AccessibilityData
import app.convenience2.ConvenienceTelriNorDisplay as TelriNorDisplay
import app.convenience2.ConvenienceTelriNorItemDisplay as TelriNorItemDisplay
import app.convenience2.ConvenienceTelriNorPriceDisplay as TelriNorPriceDisplay
import app.convenience2.ConvenienceData
import app.convenience2.ReservationAction
import app.hotel4.Hotel
import app.hotel4.normalizeHotelName
import app.convenience.model.ReservationNavigationAction
import app.checkin4.Reservation
import app.translate.Translate

/**
 * Every visible and accessibility string goes through translate, so the shown text follows the
 * translation keys.
 */
class ConvenienceTelriNorDisplayMapper(private val translate: Translate) {

    companion object

    /**
     * isFirstTime chooses between the first-time and again key sets for the title, subtitle,
     * button and button label. It defaults to false, which is the returning-guest case.
     */
    private suspend fun mapTelriNor(telriNorHotels: List<Hotel>, isFirstTime: Boolean = false) = ConvenienceData(
        data = TelriNorDisplay(
            title = translate.translate(if (isFirstTime) "book_tile.title.first_time" else "book_tile.title.again"),
            subtitle = translate.translate(if (isFirstTime) "book_tile.subtitle.first_time" else "book_tile.subtitle.again"),
            telriNorItems = telriNorHotels.map { hotel ->
                val hotelName = hotel.normalizeHotelName()
                val hotelCode = hotel.hotelCode
                // Uses the hero image first, then the main image, and otherwise an empty URL.
                val imageUrl = hotel.heroImage?.url ?: hotel.mainImage?.url ?: ""
                // The price starts as TelriNorPriceDisplay(null, true, false) and is requested
                // per hotel through priceRequestEvent. The accessibility hint uses the raw
                // hotel.hotelName, while the visible name is normalized.
                TelriNorItemDisplay(
                    hotelName = hotelName,
                    hotelCode = hotelCode,
                    hotelImageUrl = imageUrl,
                    priceLabel = translate.translate("book_tile.from_price_label"),
                    price = TelriNorPriceDisplay(null, true, false),
                    button = translate.translate(if (isFirstTime) "book_tile.button.book_first_time" else "book_tile.button.book_again"),
                    priceRequestEvent = ReservationAction.RequestTelriNorPrice(hotelCode),
                    buttonDestination = ReservationNavigationAction.BookingLanding(hotelCode, isTelriNor = true),
                    buttonTracking = null,
                    buttonAccessibilityData = AccessibilityData(
                        label = translate.translate(if (isFirstTime) "book_tile.button.book_first_time" else "book_tile.button.book_again"),
                        action = translate.translate("accessibility.home.book_again.button.hint", "[HOTEL]" to hotel.hotelName),
                    )
                )
            }
        ),
        isLoading = false,
        show = true
    )

    suspend fun mapOverview(overview: List<Reservation>, popularHotels: List<Hotel>? = null): ConvenienceData<TelriNorDisplay>? {
        // Only HISTORY reservations count. distinctBy keeps the first hotel for each code, so
        // stays at codes A, B, A give two items, A and then B.
        val telriNorHotels = overview.filter { it.status == Reservation.ReservationStatus.HISTORY }
            .map { it.hotel }
            .distinctBy { it.hotelCode }

        // With no past stays, a null popularHotels gives a null result and no tile. An empty but
        // non-null list still gives a shown tile with no items.
        return if (telriNorHotels.isEmpty()) {
            if (popularHotels != null) {
                mapTelriNor(popularHotels, isFirstTime = true,)
            } else {
                null
            }
        } else {
            mapTelriNor(telriNorHotels)
        }
    }
}
