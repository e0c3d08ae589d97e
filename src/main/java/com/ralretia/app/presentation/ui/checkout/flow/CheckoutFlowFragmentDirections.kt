/*
 * Builds the navigation action from the checkout flow to the success screen. The companion wraps a
 * reservation id in a private NavDirections whose arguments bundle is rebuilt on every read. The
 * id goes under "reservationId" as a Parcelable or a Serializable, depending on which one the type
 * implements.
 */
package com.ralretia.app.presentation.ui.checkout.flow

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ralretia.app.domain.reservation.model.keep.ReservationID
import java.io.Serializable
import resources.R

class CheckoutFlowFragmentDirections {
    private data class ActionCheckoutFlowFragmentToCheckoutSuccessFragment(
        val reservationId: ReservationID
    ) : NavDirections {

        /**
         * This id has to exist as an action reachable from the graph that hosts the checkout flow
         * fragment.
         */
        override val actionId: Int = R.id.checkoutFlowToCheckoutSuccess

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is checked first, so a type that implements both interfaces is stored
                // as a Parcelable.
                if (Parcelable::class.java.isAssignableFrom(ReservationID::class.java)) {
                    result.putParcelable("reservationId", this.reservationId as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ReservationID::class.java)) {
                    result.putSerializable("reservationId", this.reservationId as Serializable)
                } else {
                    // Raised when arguments is read during navigation, not when the directions
                    // object is created.
                    throw UnsupportedOperationException(ReservationID::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun toCheckoutSuccess(reservationId: ReservationID): NavDirections =
            ActionCheckoutFlowFragmentToCheckoutSuccessFragment(reservationId)
    }
}
