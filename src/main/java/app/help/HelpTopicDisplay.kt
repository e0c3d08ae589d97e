/*
 * Display model for one help topic row; it starts collapsed, and image may be null.
 */
package app.help

import accessibility.AccessibilityData

data class AddReservationHelpTopicDisplay(
    val topic: HelpTopic,
    val title: String,
    val description: String,
    val image: Int?,
    val expanded: Boolean = false,
    val accessibilityData: AccessibilityData? = null,
)
