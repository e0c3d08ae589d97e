/*
 * Rebuilds the booking landing navigation arguments from a Bundle. Each of the five keys is read
 * only when present, so a missing string key gives null and a missing count gives 1, matching the
 * constructor defaults.
 */
package app.booking.landing

import android.os.Bundle
import androidx.navigation.NavArgs

data class BookingLandingFragmentArgs(
    val hotelCode: String? = null,
    val arrival: String? = null,
    val departure: String? = null,
    val rooms: Int = 1,
    val guests: Int = 1
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BookingLandingFragmentArgs {
            bundle.classLoader = BookingLandingFragmentArgs::class.java.classLoader
            val hotelCode: String?
            if (bundle.containsKey("hotel_code")) {
                // A key that is present but mapped to null still gives null here.
                hotelCode = bundle.getString("hotel_code")
            } else {
                hotelCode = null
            }
            val arrival: String?
            if (bundle.containsKey("arrival")) {
                arrival = bundle.getString("arrival")
            } else {
                arrival = null
            }
            val departure: String?
            if (bundle.containsKey("departure")) {
                departure = bundle.getString("departure")
            } else {
                departure = null
            }
            val rooms: Int
            if (bundle.containsKey("rooms")) {
                // If the stored value is not an Int, Bundle.getInt returns 0 rather than the
                // default of 1.
                rooms = bundle.getInt("rooms")
            } else {
                rooms = 1
            }
            val guests: Int
            if (bundle.containsKey("guests")) {
                guests = bundle.getInt("guests")
            } else {
                guests = 1
            }
            // For example, a bundle holding only rooms = 2 gives null hotelCode, arrival and
            // departure, rooms 2 and guests 1.
            return BookingLandingFragmentArgs(
                hotelCode,
                arrival,
                departure,
                rooms,
                guests,
            )
        }
    }
}
