/*
 * Holds one hotel entry's display values: name, code, optional image URL, price label and price
 * state, plus the button's text and its optional price-request event, destination, tracking and
 * accessibility data.
 */
package app.convenience2

import accessibility.AccessibilityData
import app.convenience.model.ReservationNavigationAction

data class ConvenienceTelriNorItemDisplay(
    val hotelName: String,
    val hotelCode: String,
    val hotelImageUrl: String?,
    val priceLabel: String,
    val price: ConvenienceTelriNorPriceDisplay,
    val button: String,
    val priceRequestEvent: ReservationAction.RequestTelriNorPrice?,
    val buttonDestination: ReservationNavigationAction?,
    val buttonTracking: String?,
    val buttonAccessibilityData: AccessibilityData?,
)
