package app.lottery.ui

import q70.ButtonModel

/** Sends a draw event to the click handler. */
internal class ClickInvoker(
    private val onClick: (ButtonModel) -> Unit
) : () -> Unit {
    /** Triggers click handler. */
    override fun invoke() {
        // Each completed drag sends a new draw event with the flag set to true.
        onClick(ButtonModel.Draw(true))
    }
}
