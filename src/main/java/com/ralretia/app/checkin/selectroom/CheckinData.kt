package com.ralretia.app.checkin.selectroom

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The arguments of CheckinSelectRoomMethodFragment (SafeArgs form), under the key that
 * ReservationDetailsOverviewDirections.toCheckInSelectRoom writes: whether the step shows the
 * check-in progress bar ("showProgress").
 */
data class CheckinData(
    val progress: Boolean = false,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CheckinData {
            bundle.classLoader = CheckinData::class.java.classLoader
            return CheckinData(
                progress = if (bundle.containsKey("showProgress")) bundle.getBoolean("showProgress") else false,
            )
        }
    }
}
