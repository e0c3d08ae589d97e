/*
 * Rebuilds a screen's navigation arguments from a Bundle. fromBundle requires a non-null
 * reservationId, and uses null for deeplinkAction and false for openCheckin when their keys are
 * absent. Any bad input ends in an exception rather than a partly filled object.
 */
package app.checkin.step

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ralretia.app.domain.reservation.model.keep.ReservationID
import java.io.Serializable

data class IxmeRenFragmentArgs(
    val reservationId: ReservationID,
    val deeplinkAction: String?,
    val openCheckin: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): IxmeRenFragmentArgs {
            // The class loader is set before any read so that a Parcelable ReservationID stored in
            // the bundle can be unmarshalled.
            bundle.setClassLoader(IxmeRenFragmentArgs::class.java.classLoader)

            val reservationId: ReservationID
            if (!bundle.containsKey("reservationId")) {
                throw IllegalArgumentException("Required argument \"reservationId\" is missing and does not have an android:defaultValue")
            } else {
                // ReservationID can only come out of a Bundle if it is Parcelable or Serializable.
                // Otherwise the argument is rejected with UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(ReservationID::class.java) ||
                    Serializable::class.java.isAssignableFrom(ReservationID::class.java)) {
                    // A key that is present but maps to null throws here. A value of another type
                    // fails the cast with ClassCastException instead.
                    reservationId = bundle["reservationId"] as ReservationID? ?: throw IllegalArgumentException("Argument \"reservationId\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(ReservationID::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }

            val deeplinkAction: String?
            if (bundle.containsKey("deeplinkAction")) {
                // getString gives null when the stored value is null or not a String, so
                // deeplinkAction can be null even when the key is present.
                deeplinkAction = bundle.getString("deeplinkAction")
            } else {
                deeplinkAction = null
            }

            val openCheckin: Boolean
            if (bundle.containsKey("openCheckin")) {
                openCheckin = bundle.getBoolean("openCheckin")
            } else {
                openCheckin = false
            }

            return IxmeRenFragmentArgs(reservationId, deeplinkAction, openCheckin)
        }
    }
}
