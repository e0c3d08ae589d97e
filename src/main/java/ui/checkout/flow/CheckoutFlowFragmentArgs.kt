/*
 * Rebuilds the checkout screen's navigation arguments from a Bundle. A non-null ReservationID must
 * be stored under the "reservationId" key, and any other case throws instead of returning args.
 */
package ui.checkout.flow

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ralretia.app.domain.reservation.model.keep.ReservationID
import java.io.Serializable

data class CheckoutFlowFragmentArgs(
  val reservationId: ReservationID
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CheckoutFlowFragmentArgs {
      // Setting the bundle's class loader first lets it unpack the ReservationID value as its own
      // class when it is read below.
      bundle.classLoader = CheckoutFlowFragmentArgs::class.java.classLoader
      val __reservationId : ReservationID?
      if (bundle.containsKey("reservationId")) {
        // Only a Parcelable or Serializable type can be read back with bundle.get, and any other
        // type throws UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(ReservationID::class.java) ||
            Serializable::class.java.isAssignableFrom(ReservationID::class.java)) {
          __reservationId = bundle.get("reservationId") as ReservationID?
        } else {
          throw UnsupportedOperationException(ReservationID::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present key holding null is rejected just like a missing key, so the returned args
        // never carry a null id.
        if (__reservationId == null) {
          throw IllegalArgumentException("Argument \"reservationId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"reservationId\" is missing and does not have an android:defaultValue")
      }
      return CheckoutFlowFragmentArgs(__reservationId)
    }
  }
}
