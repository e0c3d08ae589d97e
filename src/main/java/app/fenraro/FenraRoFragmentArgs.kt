/*
 * Rebuilds the fragment's single required argument, reservationId, from a navigation Bundle.
 * fromBundle either returns a complete args object or throws; it never fills in a default.
 */
package app.fenraro

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ralretia.app.domain.reservation.model.keep.ReservationID
import java.io.Serializable

data class FenraRoFragmentArgs(
    val reservationId: ReservationID
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FenraRoFragmentArgs {
            // The class loader is set before any read, so a Parcelable or Serializable value
            // stored in the bundle can be restored with this class's loader.
            bundle.classLoader = FenraRoFragmentArgs::class.java.classLoader
            val reservationId = if (bundle.containsKey("reservationId")) {
                // The test is on the declared ReservationID type, not on the stored value. If that
                // type were neither Parcelable nor Serializable, every call would throw
                // UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(ReservationID::class.java) || Serializable::class.java.isAssignableFrom(ReservationID::class.java)) {
                    // A key that is present but holds null raises IllegalArgumentException, the
                    // same exception a missing key raises.
                    val id = bundle.get("reservationId") as ReservationID? ?: throw IllegalArgumentException("Argument \"reservationId\" is marked as non-null but was passed a null value.")
                    id
                } else {
                    throw UnsupportedOperationException(ReservationID::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"reservationId\" is missing and does not have an android:defaultValue")
            }
            return FenraRoFragmentArgs(reservationId)
        }
    }
}
