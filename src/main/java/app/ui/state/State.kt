/*
 * Models what the UI shows as exactly one of three cases: text content, a full-screen error, or a
 * loading display.
 */
package app.ui.state

import accessibility.AccessibilityData
import app.error.model.FullScreenErrorDisplay
import app.loading.LoadingDisplay

sealed class State {
    /**
     * The title's accessibility label is a required string, while the button and close
     * accessibility data may be null.
     */
    data class Content(
        val title: String,
        val titleAccessibilityLabel: String,
        val description: String,
        val button: String,
        val buttonAccessibilityData: AccessibilityData?,
        val closeAccessibilityData: AccessibilityData?,
    ) : State()

    data class Error(
        val errorDisplay: FullScreenErrorDisplay,
    ) : State()

    data class Loading(
        val loadingDisplay: LoadingDisplay,
    ) : State()
}
