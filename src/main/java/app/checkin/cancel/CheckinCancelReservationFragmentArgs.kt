/*
 * Reads the required cancel fee for the cancel reservation route out of a navigation Bundle, and
 * throws when the key is absent instead of falling back to a default.
 */
package app.checkin.cancel

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Args for the cancel reservation route.
 *
 * @property cancelFee The cancellation fee.
 */
data class CheckinCancelReservationFragmentArgs(
    val cancelFee: Float,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CheckinCancelReservationFragmentArgs {
            bundle.classLoader = CheckinCancelReservationFragmentArgs::class.java.classLoader

            val cancelFee: Float
            // The key is checked first because getFloat on its own cannot tell a missing key apart
            // from a stored value.
            if (bundle.containsKey("cancelFee")) {
                cancelFee = bundle.getFloat("cancelFee")
            } else {
                throw IllegalArgumentException("Required argument \"cancelFee\" is missing and does not have an android:defaultValue")
            }
            return CheckinCancelReservationFragmentArgs(cancelFee)
        }
    }
}
