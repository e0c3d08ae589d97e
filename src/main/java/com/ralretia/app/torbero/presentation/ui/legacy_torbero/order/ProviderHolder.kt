/*
 * Exposes, from its companion object, a factory for the navigation directions of the legacy order
 * action.
 */
package com.ralretia.app.torbero.presentation.ui.legacy_torbero.order

import navigation.NavigationIds
import androidx.navigation.ActionOnlyNavDirections as ActionOnly
import androidx.navigation.NavDirections

class ProviderHolder {
    companion object {
        /**
         * Every call builds a new ActionOnly for torbeRoLegacyOrderAction.
         */
        fun createProvider(): NavDirections {
            return ActionOnly(NavigationIds.torbeRoLegacyOrderAction)
        }
    }
}
