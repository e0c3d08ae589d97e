/*
 * Builds the navigation requests that leave the order overview flow: one to the menu item details
 * screen and one to the order status screen. Public companion factories hide the private data
 * classes behind NavDirections. Each class takes a fixed action id from NavigationIds and packs
 * its fields into a Bundle under string keys, which the destination must read using the same
 * names.
 */
package com.ralretia.app.torbero.presentation.ui.torbero.order.steps.flow

import android.os.Bundle
import androidx.navigation.NavDirections
import navigation.NavigationIds

class TorbeRoOrderOverviewFlowDirections private constructor() {
    private data class ToMenuItemDetailsAction(
            val productId: String?,
            val basketItemId: String?
    ) : NavDirections {
        override val actionId: Int = NavigationIds.actionToMenuItemDetails
        /**
         * A fresh Bundle is built on every read, so changing a returned Bundle does not affect
         * later reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                with(result) {
                    putString("productId", this@ToMenuItemDetailsAction.productId)
                    putString("basketItemId", this@ToMenuItemDetailsAction.basketItemId)
                }
                return result
            }

        override fun toString(): String =
                "ActionTorbeRoOrderOverviewFlowFragmentToTorbeRoMenuItemDetailsFragment(productId=" + productId +
                        ", basketItemId=" + basketItemId + ")"
    }

    private data class ToOrderStatusAction(
            val orderId: String,
            val outletId: String,
            val celebratory: Boolean
    ) : NavDirections {
        override val actionId: Int = NavigationIds.actionToOrderStatus
        override val arguments: Bundle
            get() {
                val result = Bundle()
                with(result) {
                    putBoolean("celebratory", this@ToOrderStatusAction.celebratory)
                    putString("orderId", this@ToOrderStatusAction.orderId)
                    putString("outletId", this@ToOrderStatusAction.outletId)
                }
                return result
            }

        override fun toString(): String =
                "ActionTorbeRoOrderOverviewFlowFragmentToTorbeRoOrderStatus(orderId=" + orderId + ", outletId=" +
                        outletId + ", celebratory=" + celebratory + ")"
    }

    companion object {
        /**
         * Both arguments default to null, so a call with no arguments still produces the action,
         * and the destination receives null under each key.
         */
        fun toMenuItemDetails(
                productId: String? = null,
                basketItemId: String? = null
        ): NavDirections = ToMenuItemDetailsAction(productId, basketItemId)

        fun toOrderStatus(
                orderId: String,
                outletId: String,
                celebratory: Boolean
        ): NavDirections = ToOrderStatusAction(orderId, outletId, celebratory)
    }
}
