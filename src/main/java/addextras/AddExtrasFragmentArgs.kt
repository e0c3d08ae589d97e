/*
 * Holds the two navigation arguments for the add-extras screen and rebuilds them from a Bundle.
 * fromBundle reads each key only when present, so an empty Bundle gives the defaults of null and
 * false. equals and hashCode compare both fields, so two instances read from the same Bundle
 * values are equal.
 */
package addextras

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ralretia.app.domain.reservation.model.keep.ReservationID
import java.io.Serializable

class AddExtrasFragmentArgs(
        val reservationId: ReservationID? = null,
        val fromDashboard: Boolean = false
) :
        NavArgs {
    companion object {
        @kotlin.jvm.JvmStatic
        fun fromBundle(bundle: Bundle): AddExtrasFragmentArgs {
            // Sets the class loader before any read so the stored reservationId can be
            // unmarshalled into its own class.
            bundle.classLoader = AddExtrasFragmentArgs::class.java.classLoader

            return AddExtrasFragmentArgs(
                    reservationId = if (bundle.containsKey("reservationId")) {
                        // The check looks at the declared class, not the stored value, so it
                        // passes or throws the same way on every call.
                        if (Parcelable::class.java.isAssignableFrom(ReservationID::class.java)
                                ||
                                java.io.Serializable::class.java.isAssignableFrom(ReservationID::class.java)
                                ) {
                            @Suppress("UNCHECKED_CAST")
                            bundle["reservationId"] as ReservationID?
                        } else {
                            throw UnsupportedOperationException(
                                    "${ReservationID::class.java.name} must implement Parcelable or Serializable " + "or must " +
                                            "be an Enum."
                            )
                        }
                    } else {
                        null
                    },
                    fromDashboard = if (bundle.containsKey("fromDashboard")) bundle.getBoolean("fromDashboard") else false
            )
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddExtrasFragmentArgs) return false

        if (reservationId != other.reservationId) return false
        return fromDashboard == other.fromDashboard
    }

    override fun hashCode(): Int {
        var result = reservationId?.hashCode() ?: 0
        // Example: a null reservationId and true give 31 * 0 + 1231 = 1231.
        result = 31 * result + fromDashboard.hashCode()
        return result
    }

    override fun toString(): String {
        return "AddExtrasFragmentArgs(reservationId=$reservationId, fromDashboard=$fromDashboard)"
    }


}
