/*
 * Describes one selectable guest-role option: its texts, its selected and enabled state, and the
 * PickRoleEvent it dispatches.
 */
package reservation

import accessibility.AccessibilityData

data class AddReservationRoleDisplay(
    val title: String,
    val label: String,
    val isSelected: Boolean,
    val enabled: Boolean,
    val description: String?,
    val event: PickRoleEvent,
    val accessibilityData: AccessibilityData? = null
)
