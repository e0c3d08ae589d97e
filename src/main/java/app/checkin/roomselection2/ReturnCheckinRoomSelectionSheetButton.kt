package app.checkin.roomselection2

import accessibility.AccessibilityData

/**
 * Sheet button for data
 *
 * @property text Button text.
 * @property event Event for this button.
 * @property accessibilityData Accessibility helper data for this element.
 * @property enabled [Boolean] that indicates whether this button is enabled or not.
 * @property loading Boolean that indicates whether or not this button will show a loading indicator.
 *
 * @constructor Create [ReturnCheckinRoomSelectionSheetButton].
 */
data class ReturnCheckinRoomSelectionSheetButton(
    val text: String,
    val event: SheetEvent? = null,
    val accessibilityData: AccessibilityData? = null,
    val enabled: Boolean = true,
    val loading: Boolean = false
)
