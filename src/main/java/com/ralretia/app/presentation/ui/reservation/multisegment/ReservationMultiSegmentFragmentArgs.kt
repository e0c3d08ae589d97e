/*
 * Turns the multi-segment screen's Bundle back into a typed pair of reservation ID and color. Both
 * arguments are required and have no default. A missing key, or a null reservation ID, throws
 * IllegalArgumentException, so the screen never receives a partial value.
 */
package com.ralretia.app.presentation.ui.reservation.multisegment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ralretia.app.domain.reservation.model.keep.ReservationID
import java.io.Serializable

data class ReservationMultiSegmentFragmentArgs(
  val reservationOverviewId: ReservationID,
  val color: Int
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ReservationMultiSegmentFragmentArgs {
      // The class loader is set so the stored ReservationID can be unmarshalled with the app's own
      // classes.
      bundle.classLoader = ReservationMultiSegmentFragmentArgs::class.java.classLoader
      val __reservationOverviewId : ReservationID?
      if (bundle.containsKey("reservationOverviewId")) {
        if (Parcelable::class.java.isAssignableFrom(ReservationID::class.java) ||
            Serializable::class.java.isAssignableFrom(ReservationID::class.java)) {
          // The stored value is cast as is, so a value of another type under this key fails with
          // ClassCastException rather than IllegalArgumentException.
          __reservationOverviewId = bundle.get("reservationOverviewId") as ReservationID?
        } else {
          throw UnsupportedOperationException(ReservationID::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__reservationOverviewId == null) {
          throw IllegalArgumentException("Argument \"reservationOverviewId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"reservationOverviewId\" is missing and does not have an android:defaultValue")
      }
      val __color : Int
      // The key check is needed because getInt returns 0 for a missing key, which could not be
      // told apart from a real color of 0.
      if (bundle.containsKey("color")) {
        __color = bundle.getInt("color")
      } else {
        throw IllegalArgumentException("Required argument \"color\" is missing and does not have an android:defaultValue")
      }
      return ReservationMultiSegmentFragmentArgs(__reservationOverviewId, __color)
    }
  }
}
