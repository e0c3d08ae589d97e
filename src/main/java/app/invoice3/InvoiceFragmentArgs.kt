/*
 * Builds navigation arguments from a Bundle, reading an optional reservation ID under the
 * "reservationId" key and leaving it null when that key is absent.
 */
package app.invoice3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ralretia.app.domain.reservation.model.keep.ReservationID
import java.io.Serializable

data class InvoiceFragmentArgs(
    val reservationId: ReservationID? = null,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InvoiceFragmentArgs {
            // The class loader is set before any read so the bundle can unmarshal ReservationID, a
            // custom type.
            bundle.setClassLoader(InvoiceFragmentArgs::class.java.classLoader)
            val reservationId: ReservationID? =
                if (bundle.containsKey("reservationId")) {
                    when {
                        // The check is on the ReservationID class, not the stored value, so it
                        // throws whenever the key is present if that class is neither Parcelable
                        // nor Serializable.
                        Parcelable::class.java.isAssignableFrom(ReservationID::class.java) ||
                            Serializable::class.java.isAssignableFrom(ReservationID::class.java) ->
                            bundle.get("reservationId") as ReservationID?
                        else -> throw UnsupportedOperationException(
                            ReservationID::class.java.name + " must implement Parcelable or Serializable or must be an Enum.",
                        )
                    }
                } else null
            return InvoiceFragmentArgs(reservationId)
        }
    }
}
