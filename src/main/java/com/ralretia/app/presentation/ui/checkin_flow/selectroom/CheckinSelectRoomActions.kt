/*
 * Gives the room-method screen its two navigation directions, which take no arguments. Each is
 * just an ErrorCodes action id wrapped in ActionOnlyNavDirections.
 */
package com.ralretia.app.presentation.ui.checkin_flow.selectroom

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.errors.ErrorCodes

class CheckinSelectRoomActions {
    companion object {
		fun toRoomSelectionAction(): NavDirections = ActionOnlyNavDirections(ErrorCodes.actionToRoomSelection)

		fun toRoomMethodAction(): NavDirections = ActionOnlyNavDirections(ErrorCodes.actionToRoomMethod)
	}
}
