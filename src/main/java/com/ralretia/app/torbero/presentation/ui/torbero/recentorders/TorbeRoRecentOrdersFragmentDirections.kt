/*
 * Builds the navigation directions from the recent-orders screen to the order-status destination,
 * packing an order id, an outlet id and a celebratory flag. Callers go through the companion
 * factory, since the private constructor blocks instantiation.
 */
package com.ralretia.app.torbero.presentation.ui.torbero.recentorders

import android.os.Bundle
import androidx.navigation.NavDirections
import navigation.NavigationIds

public class TorbeRoRecentOrdersFragmentDirections private constructor() {
  private data class ActionTorbeRoRecentOrdersFragmentToTorbeRoOrderStatus(
    public val orderId: String,
    public val outletId: String,
    public val celebratory: Boolean
  ) : NavDirections {
    public override val actionId: Int = NavigationIds.ACTION_CALLELIO_ORDER_STATUS

    /**
     * A new Bundle is built on each read, keyed by the argument names the destination reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("celebratory", this.celebratory)
        result.putString("orderId", this.orderId)
        result.putString("outletId", this.outletId)
        return result
      }
  }

  public companion object {
    public fun actionToOrderStatus(
      orderId: String,
      outletId: String,
      celebratory: Boolean,
    ): NavDirections = ActionTorbeRoRecentOrdersFragmentToTorbeRoOrderStatus(orderId, outletId, celebratory)
  }
}
