package com.ralretia.app.presentation.ui.housekeeping_daily

import android.os.Bundle
import app.errors.ErrorCodes
import androidx.navigation.NavDirections

public class HousekeepingDayFragmentDirections private constructor() {
    private data class ActionHousekeepingperDayHousekeepingPerDayInfo(
        public val hotelCode: String
    ) : m_2 {
        /**
         * The action id comes from ErrorCodes.
         */
        private val actionId: Int = ErrorCodes.housekeepingPerDayInfoActionId

        public override fun a(): Int = actionId

        /**
         * A fresh Bundle is built on each call. "hotelCode" is the argument key.
         */
        public override fun b(): Bundle {
            val result = Bundle()
            result.putString("hotelCode", this.hotelCode)
            return result
        }
    }

    public companion object {
        public fun actionHousekeepingPerDayInfo(hotelCode: String): m_2 =
            ActionHousekeepingperDayHousekeepingPerDayInfo(hotelCode)
    }
}
