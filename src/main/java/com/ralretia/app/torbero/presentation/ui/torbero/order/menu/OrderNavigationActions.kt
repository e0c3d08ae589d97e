/*
 * Builds NavDirections for leaving the order screen: a bare action, item details, or the order
 * overview. The factory is the only way to create the private action classes. Each class pairs a
 * fixed action id from NavigationIds with a Bundle of string arguments. The Bundle is rebuilt on
 * every read of arguments, and null values are still put under their keys.
 */
package com.ralretia.app.torbero.presentation.ui.torbero.order.menu

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import navigation.NavigationIds

class OrderNavigationActions {

    /**
     * As a data class, two overview actions with the same tableNumber are equal, since actionId is
     * not a constructor property.
     */
    private data class OrderOverviewAction(
        private val tableNumber: String? = null
    ) : NavDirections {
        override val actionId: Int = NavigationIds.orderToOrderOverviewFlow
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("tableNumber", tableNumber)
            }

        override fun toString(): String =
            "ActionTorbeRoOrderToTorbeRoOrderOverviewFlow(tableNumber=$tableNumber)"
    }

    private data class ItemDetailsAction(
        private val productId: String? = null,
        private val basketItemId: String? = null
    ) : NavDirections {
        override val actionId: Int = NavigationIds.orderToMenuItemDetails
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("productId", productId)
                // Both keys are always put, so a destination given only a productId still finds
                // basketItemId present with a null value.
                putString("basketItemId", basketItemId)
            }

        override fun toString(): String =
            "ActionTorbeRoOrderToTorbeRoMenuItemDetails(productId=$productId, basketItemId=$basketItemId)"
    }

    companion object Factory {
        fun actionOnly(): NavDirections =
            ActionOnlyNavDirections(NavigationIds.actionOnly)

        /**
         * Both ids default to null, so itemDetails() with no arguments yields a bundle holding two
         * null strings.
         */
        fun itemDetails(productId: String? = null, basketItemId: String? = null): NavDirections =
            ItemDetailsAction(productId = productId, basketItemId = basketItemId)

        fun orderOverview(tableNumber: String?): NavDirections =
            OrderOverviewAction(tableNumber = tableNumber)
    }
}
