/*
 * Builds the navigation action that leads from the multi-segment reservation screen to the ixmeRen
 * destination. The companion factory wraps the reservation ID, an optional deeplink action and a
 * checkin flag in a private NavDirections value. Its arguments getter packs these into a new
 * Bundle on every read, under fixed string keys that the receiving screen has to read back.
 */
package com.ralretia.app.presentation.ui.reservation.multisegment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ralretia.app.domain.reservation.model.keep.ReservationID
import resources.R
import java.io.Serializable

/**
 * The private constructor means no instance is ever created; callers use only the companion
 * factory.
 */
class ReservationMultiSegmentDirections private constructor() {
  private data class ActionReservationMultiSegmentToIxmeRen(
    val reservationId: ReservationID,
    val deeplinkAction: String? = null,
    val openCheckin: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_reservationMultiSegment_to_ixmeRen

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a ReservationID that implements both is
        // stored as a Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ReservationID::class.java)) {
          result.putParcelable("reservationId", this.reservationId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ReservationID::class.java)) {
          result.putSerializable("reservationId", this.reservationId as Serializable)
        } else {
          // This failure only surfaces when arguments is read, not when the action is built.
          throw UnsupportedOperationException(ReservationID::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A null deeplinkAction still writes the key, with a null value.
        result.putString("deeplinkAction", this.deeplinkAction)
        result.putBoolean("openCheckin", this.openCheckin)
        return result
      }
  }

  companion object {
    fun actionReservationMultiSegmentToIxmeRen(
      reservationId: ReservationID,
      deeplinkAction: String? = null,
      openCheckin: Boolean = false
    ): NavDirections =
        ActionReservationMultiSegmentToIxmeRen(reservationId, deeplinkAction, openCheckin)
  }
}
