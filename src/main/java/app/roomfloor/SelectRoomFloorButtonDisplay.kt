/*
 * Holds one button's label, enabled and loading flags, accessibility data and its tied event.
 */
package app.roomfloor

import accessibility.AccessibilityData

data class SelectRoomFloorButtonDisplay(
    val title: String,
    val enabled: Boolean,
    val event: SelectRoomFloorEvent,
    val isLoading: Boolean = false,
    val accessibilityData: AccessibilityData? = null,
)
