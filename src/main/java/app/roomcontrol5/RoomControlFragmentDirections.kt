package app.roomcontrol5

import app.errors.ErrorCodes
import app.nav.ActionOnly
import app.nav.NavDirections

public class RoomControlFragmentDirections private constructor() {
  public companion object {
    /**
     * Carries no arguments; only the action id is passed.
     */
    public fun toRoomControlScenes(): NavDirections = ActionOnly(ErrorCodes.S1)
  }
}
