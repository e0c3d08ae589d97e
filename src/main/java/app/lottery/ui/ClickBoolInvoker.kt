package app.lottery.ui

import selectroom.lottery.model.ButtonAction as ButtonModel

/** Sends a spin-by-swipe event to the click handler and returns true. */
internal class ClickBoolInvoker(
    private val onClick: (ButtonModel) -> Unit
) : () -> Boolean {
    /** Triggers click and returns true. */
    override fun invoke(): Boolean {
        onClick(ButtonModel.Spin(true))
        // Returning true tells the semantics action that the click was handled.
        return true
    }
}
