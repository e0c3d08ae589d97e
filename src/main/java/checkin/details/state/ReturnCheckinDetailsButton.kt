/*
 * Holds one button's label, optional event and accessibility data, and its enabled and loading
 * flags.
 */
package checkin.details.state

import accessibility.AccessibilityData

public data class ReturnCheckinDetailsButton(
    val text: String,
    val event: CheckinDetailsEvent? = null,
    val accessibilityData: AccessibilityData? = null,
    val enabled: Boolean = true,
    val loading: Boolean = false
)
