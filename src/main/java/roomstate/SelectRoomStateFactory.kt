/*
 * Returns a fresh Loading state on every call, with a placeholder shaped like the real Data. It
 * has two radio buttons, one for ByView and one for ByLuck, and a confirm button, but no back
 * accessibility data and no secondary button.
 */
package roomstate

import masking.MaskGenerator
import selectroom2.SelectRoomEvent
import selectroom2.SelectRoomSelectionTypeButtonDisplay
import selectroom2.SelectRoomSelectionTypeRadioButtonDisplay
import selectroom2.SelectRoomState

/** The selection type screen before its options are mapped: masked texts, nothing selected. */
object SelectRoomStateFactory {
    fun loading(): SelectRoomState = SelectRoomState.Loading(
        placeholderData = SelectRoomState.Data(
            title = MaskGenerator.asteriskMask(24),
            backButtonAccessibilityData = null,
            radioButtons = listOf(SelectRoomEvent.ByView, SelectRoomEvent.ByLuck).map {
                // Each radio button wraps its type in a SelectEvent, ByView first and then ByLuck,
                // and gets a 16-length and a 40-length mask.
                SelectRoomSelectionTypeRadioButtonDisplay(
                    MaskGenerator.asteriskMask(16), MaskGenerator.asteriskMask(40), false, SelectRoomEvent.SelectEvent(it)
                )
            },
            secondaryButton = null,
            primaryButton = SelectRoomSelectionTypeButtonDisplay(MaskGenerator.asteriskMask(12), SelectRoomEvent.ConfirmEvent),
        )
    )
}
