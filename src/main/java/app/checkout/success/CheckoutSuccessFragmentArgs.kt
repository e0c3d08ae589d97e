/*
 * Rebuilds the checkout success screen's navigation argument from a Bundle. It needs a non-null
 * reservationId and throws when the key is missing, when the type cannot be stored in a Bundle, or
 * when the stored value is null.
 */
package app.checkout.success

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ralretia.app.domain.reservation.model.keep.ReservationID
import java.io.Serializable

data class CheckoutSuccessFragmentArgs(
    val reservationId: ReservationID
) : NavArgs {
    companion object {
        @JvmStatic
        @Suppress("unused", "ktlint", "detekt")
        fun fromBundle(bundle: Bundle): CheckoutSuccessFragmentArgs {
            // The class loader is set before any read, so a Parcelable or Serializable
            // ReservationID can be resolved with this app's classes.
            bundle.classLoader = CheckoutSuccessFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("reservationId")) {
                throw IllegalArgumentException("Required argument \"reservationId\" is missing and does not have an android:defaultValue")
            }
            val reservationId: ReservationID?
            if (!Parcelable::class.java.isAssignableFrom(ReservationID::class.java) &&
                !Serializable::class.java.isAssignableFrom(ReservationID::class.java)
            ) {
                throw UnsupportedOperationException(ReservationID::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                // Casting to the nullable type also accepts a stored null, so the check below is
                // what rejects that case.
                reservationId = bundle.get("reservationId") as ReservationID?
                if (reservationId == null) {
                    throw IllegalArgumentException("Argument \"reservationId\" is marked as non-null but was passed a null value.")
                }
            }
            return CheckoutSuccessFragmentArgs(
                reservationId
            )
        }
    }
}
