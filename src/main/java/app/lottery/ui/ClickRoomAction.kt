/*
 * Routes a click to the handler with the wheel button's action from the loaded state, leaving all
 * behaviour to that handler.
 */
package app.lottery.ui

import selectroom.lottery.model.ButtonAction as ButtonModel
import selectroom.lottery.model.SelectRoomLotteryDisplay.LoadedUiState

/** Triggers room click action. */
internal class ClickRoomAction(
    private val onClick: (ButtonModel) -> Unit,
    private val loaded: LoadedUiState
) : () -> Unit {

    override fun invoke() {
        // The action comes from the wheel button, not the continue button.
        onClick(loaded.wheelButton.action)
    }
}
