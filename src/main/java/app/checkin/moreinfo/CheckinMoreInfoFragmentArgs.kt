/*
 * Carries the passportRequired navigation argument and rebuilds it from a Bundle, throwing when
 * the key is absent.
 */
package app.checkin.moreinfo

import android.os.Bundle
import androidx.navigation.NavArgs

data class CheckinMoreInfoFragmentArgs (
    val passportRequired: Boolean
): NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CheckinMoreInfoFragmentArgs {
            bundle.classLoader = CheckinMoreInfoFragmentArgs::class.java.classLoader
            val __passportRequired : Boolean
            // Checking the key first matters because getBoolean returns false for a missing key,
            // which would hide the missing argument.
            if (bundle.containsKey("passportRequired")) {
                __passportRequired = bundle.getBoolean("passportRequired")
            } else {
                throw IllegalArgumentException("Required argument \"passportRequired\" is missing and does not have an android:defaultValue")
            }
            return CheckinMoreInfoFragmentArgs(passportRequired = __passportRequired)
        }
    }
}
