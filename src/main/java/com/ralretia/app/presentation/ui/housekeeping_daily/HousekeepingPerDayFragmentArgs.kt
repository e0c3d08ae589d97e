/*
 * Rebuilds the per-day fragment's arguments from a Bundle, requiring a non-null reservationId and
 * throwing otherwise.
 */
package com.ralretia.app.presentation.ui.housekeeping_daily

import android.os.Bundle
import android.os.Parcelable
import com.ralretia.app.domain.reservation.model.keep.ReservationID
import java.io.Serializable
import androidx.navigation.NavArgs

public data class HousekeepingPerDayFragmentArgs(
    public val reservationId: ReservationID
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): HousekeepingPerDayFragmentArgs {
            // Setting this class loader lets the Bundle unmarshal the app's own ReservationID type
            // when the value is read.
            bundle.classLoader = HousekeepingPerDayFragmentArgs::class.java.classLoader
            val __reservationId : ReservationID?
            if (bundle.containsKey("reservationId")) {
                // This check depends only on how ReservationID is declared, so it gives the same
                // answer on every call; a value of another type stored under the key fails with
                // ClassCastException at the cast.
                if (Parcelable::class.java.isAssignableFrom(ReservationID::class.java) ||
                        Serializable::class.java.isAssignableFrom(ReservationID::class.java)) {
                    __reservationId = bundle.get("reservationId") as ReservationID?
                } else {
                    throw UnsupportedOperationException(ReservationID::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected just like a missing key.
                if (__reservationId == null) {
                    throw IllegalArgumentException("Argument \"reservationId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"reservationId\" is missing and does not have an android:defaultValue")
            }
            return HousekeepingPerDayFragmentArgs(__reservationId)
        }
    }
}
