/*
 * Reads the two required navigation arguments, a reservation id and a page number, out of a Bundle
 * into an immutable args object. fromBundle checks the id first and then the page. It throws
 * IllegalArgumentException when either key is absent or the id is null. It throws
 * UnsupportedOperationException when ReservationID is neither Parcelable nor Serializable.
 */
package app.roomcontrol5

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ralretia.app.domain.reservation.model.keep.ReservationID
import java.io.Serializable

public data class RoomControlFragmentArgs(
  public val reservationId: ReservationID,
  public val page: Int,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): RoomControlFragmentArgs {
      // The bundle needs the app's class loader so it can rebuild a ReservationID when it reads
      // the value back.
      bundle.classLoader = RoomControlFragmentArgs::class.java.classLoader
      val __reservationId : ReservationID?
      if (bundle.containsKey("reservationId")) {
        // The check is on the declared class rather than the stored value, so every call takes the
        // same branch. The value itself is fetched untyped and cast.
        if (Parcelable::class.java.isAssignableFrom(ReservationID::class.java) ||
            Serializable::class.java.isAssignableFrom(ReservationID::class.java)) {
          __reservationId = bundle.get("reservationId") as ReservationID?
          if (__reservationId == null) {
            throw IllegalArgumentException("Argument \"reservationId\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(ReservationID::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"reservationId\" is missing and does not have an android:defaultValue")
      }

      val __page : Int
      if (bundle.containsKey("page")) {
        // getInt only runs after containsKey. Without that check, a missing page would silently
        // become 0 instead of failing.
        __page = bundle.getInt("page")
      } else {
        throw IllegalArgumentException("Required argument \"page\" is missing and does not have an android:defaultValue")
      }

      return RoomControlFragmentArgs(__reservationId, __page)
    }
  }
}
