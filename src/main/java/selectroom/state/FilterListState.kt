package selectroom.state

import accessibility.AccessibilityData

/**
 * Loading wraps a complete Data as its placeholder, so both states carry the same fields.
 */
sealed class FilterListState {
    /** The list of available filters, each with its toggle state. */
    data class Data(
        val backButtonAccessibilityData: AccessibilityData? = null,
        val title: String,
        val filters: List<SelectRoomOptionsFilterDisplay>,
        val buttonText: String,
    ) : FilterListState()
    /** Placeholder shown while loading. */
    data class Loading(val placeholderData: Data) : FilterListState()
}
