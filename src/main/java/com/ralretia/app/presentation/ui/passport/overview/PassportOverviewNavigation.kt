/*
 * Builds the navigation action from the passport overview to badge details, carrying the badge
 * code.
 */
package com.ralretia.app.presentation.ui.passport.overview

import android.os.Bundle
import androidx.navigation.NavDirections
import resources.R

class PassportOverviewNavigation {
    private data class ActionPassportOverviewToDetails(
        private val code: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_passportOverview_to_details

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("code", this.code)
                return result
            }
    }

    companion object {
        fun toDetails(code: String): NavDirections = ActionPassportOverviewToDetails(code)
    }
}
