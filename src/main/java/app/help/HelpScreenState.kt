/*
 * State of the help screen: either loading, which carries placeholder content to show meanwhile,
 * or the loaded content with a title, topics and chat button, where every accessibility field is
 * optional.
 */
package app.help

import accessibility.AccessibilityData

sealed class HelpScreenState {
    data class Loading(val placeholderData: Data) : HelpScreenState()
    data class Data(
        val closeButtonAccessibilityData: AccessibilityData? = null,
        val title: String,
        val description: String,
        val topics: List<AddReservationHelpTopicDisplay>,
        val assistanceLabel: String,
        val chatButtonText: String,
        val chatButtonAccessibilityData: AccessibilityData? = null
    ) : HelpScreenState()
}
