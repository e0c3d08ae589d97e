/*
 * Reads the balance details screen's arguments back from a navigation Bundle. A missing or null
 * type stops the read with IllegalArgumentException, while reservationId and showProgress fall
 * back to null and false when their keys are absent.
 */
package app.balance.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ralretia.app.domain.reservation.model.keep.ReservationID
import com.ralretia.app.presentation.ui.reservation.balance.model.BalanceType
import java.io.Serializable

/**
 * The arguments of BalanceDetailsFragment, under the keys that CheckoutConfirmationDirections
 * writes: the balance type (required), the reservation id (null by default) and showProgress.
 */
data class BalanceDetailsFragmentArgs(
    val type: BalanceType,
    val reservationId: ReservationID? = null,
    val showProgress: Boolean = false,
) : NavArgs {
    companion object {
        @JvmStatic
        @Suppress("unused", "ktlint", "detekt")
        fun fromBundle(bundle: Bundle): BalanceDetailsFragmentArgs {
            // Set before any value is read, so that Parcelable or Serializable values in the
            // bundle are unmarshalled with this app's class loader.
            bundle.classLoader = BalanceDetailsFragmentArgs::class.java.classLoader
            // Only the key's presence is checked here; a key that is present but holds null is
            // caught after the read below.
            if (!bundle.containsKey("type")) {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            val type: BalanceType?
            if (!Parcelable::class.java.isAssignableFrom(BalanceType::class.java) &&
                !Serializable::class.java.isAssignableFrom(BalanceType::class.java)
            ) {
                // These checks test the classes, not the stored value, so they give the same
                // result on every call.
                throw UnsupportedOperationException(BalanceType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                // bundle.get is untyped, so a stored value of another class fails at this cast
                // with ClassCastException rather than IllegalArgumentException.
                type = bundle.get("type") as BalanceType?
                if (type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                }
            }
            // Unlike type, a key that is present but holds null is accepted and gives a null
            // reservationId.
            val reservationId: ReservationID? = if (bundle.containsKey("reservationId")) {
                if (!Parcelable::class.java.isAssignableFrom(ReservationID::class.java) &&
                    !Serializable::class.java.isAssignableFrom(ReservationID::class.java)
                ) {
                    throw UnsupportedOperationException(ReservationID::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                bundle.get("reservationId") as ReservationID?
            } else {
                null
            }
            // getBoolean returns false when the stored value is not a Boolean.
            val showProgress = if (bundle.containsKey("showProgress")) bundle.getBoolean("showProgress") else false
            return BalanceDetailsFragmentArgs(type, reservationId, showProgress)
        }
    }
}
