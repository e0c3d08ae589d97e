/*
 * Builds the navigation actions that leave the room-assignment success screen. Two private data
 * classes each carry the isSecondCard and fromMobileKey flags and write both into a Bundle under
 * those keys. A third action carries no arguments. Since the outer constructor and the data
 * classes are private, callers get these actions only through the companion's factory methods.
 */
package com.ralretia.app.presentation.ui.checkin_flow.selectroom.assignroomsuccess

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections as ActionOnly
import androidx.navigation.NavDirections as Directions
import navgraph.R

class AssignRoomSuccessDirections private constructor() {
  private data class ActionAssignRoomSuccessToCheckinKeyCard(
    val isSecondCard: Boolean = false,
    val fromMobileKey: Boolean = false
  ) : Directions {
    override val actionId: Int = R.id.action_assignRoomSuccess_to_checkinKeyCard

    /**
     * Builds a fresh Bundle on every read and always writes both flags, so the false defaults
     * reach the destination as explicit entries rather than missing keys.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isSecondCard", this.isSecondCard)
        result.putBoolean("fromMobileKey", this.fromMobileKey)
        return result
      }
  }

  private data class ActionAssignRoomSuccessToCheckinKeycardMissing(
    val isSecondCard: Boolean = false,
    val fromMobileKey: Boolean = false
  ) : Directions {
    override val actionId: Int = R.id.action_assignRoomSuccess_to_checkinKeycardMissing

    /**
     * Same argument layout as the key-card action; only the action id differs.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isSecondCard", this.isSecondCard)
        result.putBoolean("fromMobileKey", this.fromMobileKey)
        return result
      }
  }

  companion object {
    public fun createCheckinKeyCardAction(isSecondCard: Boolean = false,
        fromMobileKey: Boolean = false): Directions = ActionAssignRoomSuccessToCheckinKeyCard(isSecondCard =
        isSecondCard, fromMobileKey = fromMobileKey)

    public fun createCheckinKeycardMissingAction(isSecondCard: Boolean = false,
        fromMobileKey: Boolean = false): Directions =
        ActionAssignRoomSuccessToCheckinKeycardMissing(isSecondCard = isSecondCard, fromMobileKey = fromMobileKey)

    /**
     * ActionOnlyNavDirections carries just the action id with an empty argument Bundle.
     */
    public fun createDefaultAction(): Directions =
        ActionOnly(R.id.action_assignRoomSuccess_to_default)
  }
}
