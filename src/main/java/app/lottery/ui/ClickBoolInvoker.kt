package app.lottery.ui

import q70.ButtonModel

/** Sends a draw event to the click handler and returns true. */
internal class ClickBoolInvoker(
    private val onClick: (ButtonModel) -> Unit
) : () -> Boolean {
    /** Triggers click and returns true. */
    override fun invoke(): Boolean {
        onClick(ButtonModel.Draw(true))
        // Returning true tells the semantics action that the click was handled.
        return true
    }
}
