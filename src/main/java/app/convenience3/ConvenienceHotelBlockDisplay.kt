/*
 * Describes a hotel block with title, hotel code and name, optional image and tag items, plus
 * navigation, tracking and accessibility data.
 */
package app.convenience3

import accessibility.AccessibilityData
import app.convenience.model.ConvenienceItem
import app.convenience.model.ReservationNavigationAction

/**
 * Extends ConvenienceBlock and holds destination and tracking itself instead of through
 * ConvenienceDisplay.
 */
data class ConvenienceHotelBlockDisplay(
    val title: String,
    val hotelCode: String,
    val hotelName: String,
    val hotelImage: String?,
    val destination: ReservationNavigationAction?,
    val trackingKey: String,
    val accessibilityData: AccessibilityData?,
    val tags: List<ConvenienceItem>?
) : ConvenienceBlock()
