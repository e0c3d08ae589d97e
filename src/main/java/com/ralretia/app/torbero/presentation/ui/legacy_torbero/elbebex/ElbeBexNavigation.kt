/*
 * Supplies action-only navigation directions for the two outlet choices; each getter builds a
 * fresh ActionOnlyNavDirections on every read, carrying only an action id and no arguments.
 */
package com.ralretia.app.torbero.presentation.ui.legacy_torbero.elbebex

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import navigation.NavigationIds

class ElbeBexNavigation {

    companion object {
        val canteenDirections: NavDirections
            get() = ActionOnlyNavDirections(
                NavigationIds.CANTEEN_ACTION
            )

        val cloudDirections: NavDirections
            get() = ActionOnlyNavDirections(
                NavigationIds.CLOUD_ACTION
            )
    }
}
