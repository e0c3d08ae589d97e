/*
 * Describes one convenience entry; every display field may be null, trackingKey is required, and
 * accessibility data defaults to absent.
 */
package app.convenience.model

import accessibility.AccessibilityData
import media.MediaSource

data class ConvenienceItem(
    val title: String?,
    val subTitle: String?,
    val icon: MediaSource?,
    val linkIcon: MediaSource?,
    val destination: ReservationNavigationAction?,
    val greeting: String?,
    val trackingKey: String,
    val accessibilityData: AccessibilityData? = null
)
