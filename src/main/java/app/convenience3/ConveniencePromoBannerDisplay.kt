/*
 * Promo banner item with title, analytics identifier, image URL and optional description; it
 * overrides the three base properties and passes them up to the ConvenienceDisplay constructor.
 */
package app.convenience3

import app.convenience.model.ReservationNavigationAction
import accessibility.AccessibilityData

data class ConveniencePromoBannerDisplay(
    val title: String,
    val analyticsIdentifier: String,
    val description: String?,
    val imageUrl: String,
    override val trackingKey: String,
    override val destination: ReservationNavigationAction?,
    override val accessibilityData: AccessibilityData?,
) : ConvenienceDisplay(trackingKey, destination, accessibilityData)
