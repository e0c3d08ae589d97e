/*
 * Builds argument-free navigation directions for the two pick-service actions, each wrapping a
 * fixed NavigationIds action in ActionOnlyNavDirections.
 */
package com.ralretia.app.torbero.presentation.ui.legacy_torbero.pickservice

import navigation.NavigationIds
import androidx.navigation.ActionOnlyNavDirections as ActionOnly
import androidx.navigation.NavDirections

class PickServiceOptions {
    companion object Factory {
        fun createOptionA(): NavDirections = ActionOnly(NavigationIds.actionPickServiceOptionA)

        fun createOptionB(): NavDirections = ActionOnly(NavigationIds.actionPickServiceOptionB)
    }
}
