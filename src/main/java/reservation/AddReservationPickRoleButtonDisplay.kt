/*
 * Describes the pick-role next button: its title, its enabled and loading flags, an optional
 * error, and the PickRoleEvent it sends.
 */
package reservation

import accessibility.AccessibilityData

data class AddReservationPickRoleButtonDisplay(
    val title: String,
    val enabled: Boolean,
    val event: PickRoleEvent,
    val error: String? = null,
    val loading: Boolean = false,
    val accessibilityData: AccessibilityData? = null
)
