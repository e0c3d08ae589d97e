/*
 * Holds a member ID with a name, a logo description, visibility and optional accessibility data.
 */
package app.convenience2

import accessibility.AccessibilityData

data class MembershipIdDisplay(
    val memberId: String,
    val name: String,
    val logoContentDescription: String,
    val isVisible: Boolean,
    val closeAccessibilityData: AccessibilityData? = null
)
