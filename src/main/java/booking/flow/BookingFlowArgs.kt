/*
 * Moves the booking flow's cart between navigation and a Bundle. toBundle stores it as a
 * Serializable under "flow_data", and fromBundle reads that same key back, so both must keep the
 * key in step.
 */
package booking.flow

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ralretia.app.domain.booking.model.keep.BookingCartUrlData
import java.io.Serializable

/**
 * The booking flow's argument: the cart to pay for, under the key "flow_data" that the directions
 * to the flow write.
 */
data class BookingFlowArgs(
    val bookingParams: BookingCartUrlData
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        // The cast throws ClassCastException if the cart class does not implement Serializable.
        result.putSerializable("flow_data", this.bookingParams as Serializable)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BookingFlowArgs {
            // Uses this class's loader so the stored cart object can be rebuilt with the app's own
            // classes.
            bundle.classLoader = BookingFlowArgs::class.java.classLoader
            // A missing key fails at once with IllegalArgumentException; there is no default cart.
            if (!bundle.containsKey("flow_data")) {
                throw IllegalArgumentException("Required argument \"flow_data\" is missing and does not have an android:defaultValue")
            }
            val bookingParams: BookingCartUrlData
            // Checked at runtime on the cart class: Parcelable or Serializable is read back,
            // anything else throws UnsupportedOperationException; a stored null throws too.
            if (Parcelable::class.java.isAssignableFrom(BookingCartUrlData::class.java) ||
                Serializable::class.java.isAssignableFrom(BookingCartUrlData::class.java)) {
                @Suppress("DEPRECATION")
                bookingParams = bundle.get("flow_data") as BookingCartUrlData?
                    ?: throw IllegalArgumentException("Argument \"flow_data\" is marked as non-null but was passed a null value.")
            } else {
                throw UnsupportedOperationException(BookingCartUrlData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return BookingFlowArgs(bookingParams)
        }
    }
}
