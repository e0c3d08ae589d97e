/*
 * Builds the navigation action from checkout confirmation to balance details. Callers get a plain
 * NavDirections from the companion's factory. The private action class holds the three values,
 * packs them into a Bundle on demand and compares by value.
 */
package com.ralretia.app.presentation.ui.checkout.confirmation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ralretia.app.domain.reservation.model.keep.ReservationID
import com.ralretia.app.presentation.ui.reservation.balance.model.BalanceType
import java.io.Serializable
import resources.R

class CheckoutConfirmationDirections private constructor() {
  companion object {
    fun newAction(
      type: BalanceType,
      reservationId: ReservationID? = null,
      showProgress: Boolean = false,
    ): NavDirections = ToBalanceDetailsAction(type, reservationId, showProgress)
  }

  private class ToBalanceDetailsAction(
    private val type: BalanceType,
    private val reservationId: ReservationID?,
    private val showProgress: Boolean,
  ) : NavDirections {
    override val actionId: Int = R.id.action_checkoutConfirmation_to_balanceDetails

    /**
     * A new Bundle is built on each read, under the keys "reservationId", "type" and
     * "showProgress". The interface checks choose the put method from the declared class. If
     * ReservationID implements neither interface, the id is silently left out, while for
     * BalanceType that case throws. Enums are Serializable, so an enum type goes through the
     * Serializable branch.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ReservationID::class.java)) {
          result.putParcelable("reservationId", this.reservationId as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ReservationID::class.java)) {
          result.putSerializable("reservationId", this.reservationId as Serializable?)
        }

        if (Parcelable::class.java.isAssignableFrom(BalanceType::class.java)) {
          result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BalanceType::class.java)) {
          result.putSerializable("type", this.type as Serializable)
        } else {
          throw UnsupportedOperationException(BalanceType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }

        result.putBoolean("showProgress", this.showProgress)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is ToBalanceDetailsAction) return false

      if (type != other.type) return false
      if (reservationId != other.reservationId) return false
      if (showProgress != other.showProgress) return false
      return true
    }

    override fun hashCode(): Int {
      // Combines the same fields that equals compares, using 0 for a null id. For example, type
      // hash 5, a null id and false (Boolean hash 1237) give (5*31+0)*31+1237 = 6042.
      return (type.hashCode() * 31 +
          (reservationId?.hashCode() ?: 0)) * 31 + showProgress.hashCode()
    }

    override fun toString(): String {
      return "ActionCheckoutConfirmationToBalanceDetails(type=$type, reservationId=$reservationId, showProgress=$showProgress)"
    }
  }
}
