/*
 * Builds the navigation action that opens the per-day info screen, with the hotel code as its only
 * argument; only the companion factory can create it, because the outer constructor is private.
 */
package com.ralretia.app.presentation.ui.housekeeping_daily

import android.os.Bundle
import app.errors.ErrorCodes
import androidx.navigation.NavDirections

public class HousekeepingDayFragmentDirections private constructor() {
    private data class ActionHousekeepingperDayHousekeepingPerDayInfo(
        public val hotelCode: String
    ) : NavDirections {
        public override val actionId: Int = ErrorCodes.housekeepingPerDayInfoActionId

        public override val arguments: Bundle
            get() {
            // A new Bundle is built each time arguments is read.
            val result = Bundle()
            result.putString("hotelCode", this.hotelCode)
            return result
        }
    }

    public companion object {
        public fun actionHousekeepingPerDayInfo(hotelCode: String): NavDirections =
            ActionHousekeepingperDayHousekeepingPerDayInfo(hotelCode)
    }
}
