package app.booking.details

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The booking web view's argument: the booking engine page that it opens first, under the key
 * "url" that BookingNavDirections.openBookingDetails writes.
 */
data class BookingDetailsArgs(
    val bookingId: String
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("url", this.bookingId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BookingDetailsArgs {
            bundle.classLoader = BookingDetailsArgs::class.java.classLoader
            if (!bundle.containsKey("url")) {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            val bookingId: String = bundle.getString("url")
                ?: throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
            return BookingDetailsArgs(bookingId)
        }
    }
}
