/*
 * Builds the argument-free navigation action from this screen to the scenes screen, using
 * ErrorCodes.S1 as its action id.
 */
package app.roomcontrol5

import app.errors.ErrorCodes
import androidx.navigation.ActionOnlyNavDirections as ActionOnly
import androidx.navigation.NavDirections

public class RoomControlFragmentDirections private constructor() {
  public companion object {
    public fun toRoomControlScenes(): NavDirections = ActionOnly(ErrorCodes.S1)
  }
}
