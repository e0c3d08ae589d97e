/*
 * Fills in the wheel's accessibility description and a labelled click action. Activating the
 * action sends a swipe-style spin event.
 */
package app.lottery.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import selectroom.lottery.model.ButtonAction as ButtonModel
import selectroom.lottery.model.SelectRoomLotteryDisplay.LoadedUiState

/** Sets the accessibility label and click action. */
internal class SemanticsLabelSetter(
    private val loaded: LoadedUiState,
    private val onClick: (ButtonModel) -> Unit
) : (SemanticsPropertyReceiver) -> Unit {

    /** Applies descriptions and actions to semantics. */
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // A null label becomes an empty description.
        semantics.contentDescription = loaded.wheelAccessibilityData.label ?: ""
        // ClickBoolInvoker sends Spin(true) and returns true, which reports the action as handled.
        semantics.onClick(
            label = loaded.wheelAccessibilityData.action,
            action = ClickBoolInvoker(onClick)
        )
    }
}
