package app.lottery.ui

import selectroom.lottery.model.ButtonAction as ButtonModel

/** Sends a spin-by-swipe event to the click handler. */
internal class ClickInvoker(
    private val onClick: (ButtonModel) -> Unit
) : () -> Unit {
    /** Triggers click handler. */
    override fun invoke() {
        // Each completed drag sends a new spin event with the swipe flag set to true.
        onClick(ButtonModel.Spin(true))
    }
}
