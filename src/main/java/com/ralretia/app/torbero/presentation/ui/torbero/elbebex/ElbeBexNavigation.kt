/*
 * Builds the navigation directions for leaving the elbeBex screen. One direction goes to the
 * outlets picker with no arguments. The other goes to recent orders and carries an optional outlet
 * id and an optional array of ids.
 */
package com.ralretia.app.torbero.presentation.ui.torbero.elbebex

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import torbero.R

class ElbeBexNavigation {
    companion object ActionFactory {
        fun actionAllOutlets(): NavDirections = ActionOnlyNavDirections(R.id.action_torbeRo_elbeBex_to_outletsPicker)
        fun actionToRecentOrders(
            outletId: String? = null,
            outletIds: Array<String>? = null
        ): NavDirections = ActionTorbeRoElbeBexToTorbeRoRecentOrders(outletId, outletIds)
    }

    private data class ActionTorbeRoElbeBexToTorbeRoRecentOrders(
        val outletId: String? = null,
        val outletIds: Array<String>? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_torbeRo_elbeBex_to_torbeRo_recentOrders
        /**
         * A new Bundle is built on each read. Both keys are always put, even when their values are
         * null, so the receiver finds both keys present.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("outletId", outletId)
                putStringArray("outletIds", outletIds)
            }
    }
}
