/*
 * Holds one card button's required text with optional label, navigation target, tracking and
 * accessibility data; trackingParams defaults to an empty map.
 */
package app.convenience2

import app.convenience.model.ReservationNavigationAction
import accessibility.AccessibilityData

data class ConvenienceHeaderCardButtonDisplay(
    val label: String?,
    val text: String,
    val destination: ReservationNavigationAction?,
    val trackingKey: String?,
    val trackingParams: Map<String, String> = emptyMap(),
    val accessibilityData: AccessibilityData?,
)
