/*
 * Builds the navigation actions that leave the housekeeping landing screen. Companion factories
 * wrap one argument in a private NavDirections data class, which pairs a fixed action id with a
 * Bundle built anew on each read of arguments. One action carries a ReservationID and the other a
 * hotel code string.
 */
package com.ralretia.app.presentation.ui.housekeeping_daily.landing

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ralretia.app.R
import com.ralretia.app.domain.reservation.model.keep.ReservationID
import java.io.Serializable

/**
 * The private constructor prevents instances, so callers go through the companion factories.
 */
class HousekeepingLandingDirections private constructor() {
  private data class ActionHousekeepingLandingToHousekeepingPerDay(
    private val reservationId: ReservationID
  ) : NavDirections {
    override val actionId: Int = R.id.action_housekeepingLanding_to_housekeepingPerDay

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The branch is chosen at runtime by ReservationID's class: Parcelable is checked first,
        // then Serializable, and if it is neither, reading arguments throws.
        if (Parcelable::class.java.isAssignableFrom(ReservationID::class.java)) {
          result.putParcelable("reservationId", this.reservationId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ReservationID::class.java)) {
          result.putSerializable("reservationId", this.reservationId as Serializable)
        } else {
          throw UnsupportedOperationException(ReservationID::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionHousekeepingLandingToHousekeepingPerDayInfo(
    private val hotelCode: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_housekeepingLanding_to_housekeepingPerDayInfo

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The bundle stores the code under the key "hotelCode", so whatever reads it must use that
        // same key.
        result.putString("hotelCode", this.hotelCode)
        return result
      }
  }

  companion object {
    public fun actionToHousekeepingPerDay(reservationId: ReservationID): NavDirections =
        ActionHousekeepingLandingToHousekeepingPerDay(reservationId)

    public fun actionToHousekeepingPerDayInfo(hotelCode: String): NavDirections =
        ActionHousekeepingLandingToHousekeepingPerDayInfo(hotelCode)
  }
}
