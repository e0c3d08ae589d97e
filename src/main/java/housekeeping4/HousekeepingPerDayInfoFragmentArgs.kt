/*
 * Reads the required hotelCode navigation argument from a Bundle. An absent key and a key holding
 * null each throw IllegalArgumentException with a different message.
 */
package housekeeping4

import android.os.Bundle
import androidx.navigation.NavArgs

data class HousekeepingPerDayInfoFragmentArgs(
    val hotelCode: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HousekeepingPerDayInfoFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = HousekeepingPerDayInfoFragmentArgs::class.java.classLoader
            val __hotelCode : String?
            if (bundle.containsKey("hotelCode")) {
                __hotelCode = bundle.getString("hotelCode")
                if (__hotelCode == null) {
                    throw IllegalArgumentException("Argument \"hotelCode\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"hotelCode\" is missing and does not have an android:defaultValue")
            }
            // By this point __hotelCode has been checked to be non-null on the only path that
            // reaches here.
            return HousekeepingPerDayInfoFragmentArgs(__hotelCode)
        }
    }
}
