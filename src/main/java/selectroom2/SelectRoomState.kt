package selectroom2

import accessibility.AccessibilityData
import app.error.model.FullScreenErrorDisplay

/**
 * Loading carries a full Data as placeholder, so it has the same fields as loaded content;
 * secondaryButton and backButtonAccessibilityData may be null.
 */
sealed class SelectRoomState {

    // State while loading, shown with placeholder content
    data class Loading(val placeholderData: Data): SelectRoomState()

    // State with loaded content
    data class Data(
        val title: String,
        val backButtonAccessibilityData: AccessibilityData?,
        val radioButtons: List<SelectRoomSelectionTypeRadioButtonDisplay>,
        val secondaryButton: SelectRoomSelectionTypeButtonDisplay?,
        val primaryButton: SelectRoomSelectionTypeButtonDisplay
    ) : SelectRoomState()

    // State shown as a full screen error
    data class Error(val errorDisplay: FullScreenErrorDisplay): SelectRoomState()
}
