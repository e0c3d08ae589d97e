/*
 * The room info screen is either a filled Display or Loading, which wraps a placeholder Display;
 * initial() is the view model's starting value.
 */
package app.roominfo.ui

import accessibility.AccessibilityData
import masking.MaskGenerator

/** The room info screen: its texts, shown masked while they load. */
sealed class SelectRoomInfoState {

    data class Display(
        val title: String,
        val subtitle: String,
        val accessibilityData: AccessibilityData?,
    ) : SelectRoomInfoState()

    data class Loading(val display: Display) : SelectRoomInfoState()

    companion object {
        fun initial(): SelectRoomInfoState = Loading(
            Display(MaskGenerator.asteriskMask(20), MaskGenerator.asteriskMask(120), null),
        )
    }
}
