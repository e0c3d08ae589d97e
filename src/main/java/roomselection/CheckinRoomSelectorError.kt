/*
 * Pairs a dialog type with a custom error display value.
 */
package roomselection

import app.dialog.DialogType
import app.ui.error.CustomErrorDisplay

data class CheckinRoomSelectorError(
    val genericError: DialogType,
    val customError: CustomErrorDisplay
)
