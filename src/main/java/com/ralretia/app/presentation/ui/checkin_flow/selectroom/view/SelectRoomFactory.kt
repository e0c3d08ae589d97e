/*
 * Builds navigation directions that carry only the action id ErrorCodes.selectRoomAction, with no
 * arguments.
 */
package com.ralretia.app.presentation.ui.checkin_flow.selectroom.view

import app.errors.ErrorCodes
import androidx.navigation.ActionOnlyNavDirections as ActionOnly
import androidx.navigation.NavDirections as Directions

@Suppress("Unused")
class SelectRoomFactory {
    companion object {
        fun create(): Directions =
          ActionOnly(ErrorCodes.selectRoomAction)
    }
}
