/*
 * Rebuilds the housekeeping landing screen's navigation arguments from a Bundle. fromBundle reads
 * the reservation ID first and then the hotel code. For each key, it throws
 * IllegalArgumentException when the key is absent or holds null, so a caller gets either a
 * complete args object or an exception.
 */
package housekeeping5

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ralretia.app.domain.reservation.model.keep.ReservationID
import java.io.Serializable

data class HousekeepingLandingFragmentArgs(
  val reservationId: ReservationID,
  val hotelCode: String
) : NavArgs {
  @Suppress("CanBeVal", "UNCHECKED_CAST")
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): HousekeepingLandingFragmentArgs {
      // The class loader is set before any read so the bundle can unmarshal ReservationID, a type
      // declared outside the framework.
      bundle.classLoader = HousekeepingLandingFragmentArgs::class.java.classLoader
      val __reservationId : ReservationID
      if (bundle.containsKey("reservationId")) {
        // This type check is fixed by ReservationID's declaration. If the type is neither
        // Parcelable nor Serializable, every call fails here, even when the key is present.
        if (Parcelable::class.java.isAssignableFrom(ReservationID::class.java) || Serializable::class.java.isAssignableFrom(ReservationID::class.java)) {
          // bundle.get returns an untyped value, so it is cast to a nullable ReservationID and
          // then checked for null.
          __reservationId = bundle.get("reservationId") as ReservationID?
              ?: throw IllegalArgumentException("Argument \"reservationId\" is marked as non-null but was passed a null value.")
        } else {
          throw UnsupportedOperationException(ReservationID::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"reservationId\" is missing and does not have an android:defaultValue")
      }
      val __hotelCode : String
      if (bundle.containsKey("hotelCode")) {
        __hotelCode = bundle.getString("hotelCode") ?: throw IllegalArgumentException("Argument \"hotelCode\" is marked as non-null but was passed a null value.")
      } else {
        throw IllegalArgumentException("Required argument \"hotelCode\" is missing and does not have an android:defaultValue")
      }
      return HousekeepingLandingFragmentArgs(__reservationId, __hotelCode)
    }
  }
}
