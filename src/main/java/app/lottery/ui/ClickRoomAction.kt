package app.lottery.ui

import q70.ButtonModel
import q70.SelectRoomLotteryDisplay.LoadedUiState

/** Triggers room click action. */
internal class ClickRoomAction(
    private val onClick: (ButtonModel) -> Unit,
    private val loaded: LoadedUiState
) : () -> Unit {

    override fun invoke() {
        // The button is read from the state captured at construction when the click happens.
        onClick(loaded.roomItem.button)
    }
}
