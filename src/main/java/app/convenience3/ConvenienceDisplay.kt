/*
 * Sealed base for convenience items; each subclass passes a tracking key, optional destination and
 * accessibility data.
 */
package app.convenience3

import app.convenience.model.ReservationNavigationAction
import accessibility.AccessibilityData

sealed class ConvenienceDisplay(
    open val trackingKey: String,
    open val destination: ReservationNavigationAction?,
    open val accessibilityData: AccessibilityData?
)
