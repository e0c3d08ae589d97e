/*
 * Builds the navigation action from the success screen to the invoice screen. The companion
 * factory wraps an optional ReservationID in a private NavDirections. That object writes the id
 * into a fresh Bundle under the key reservationId each time its arguments are read.
 */
package com.ralretia.app.presentation.ui.checkout.success

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ralretia.app.domain.reservation.model.keep.ReservationID
import java.io.Serializable
import navigation.R

class CheckoutSuccessFragmentDirections {
    private class ActionCheckoutSuccessToInvoice(
        private val reservationId: ReservationID? = null
    ) : NavDirections {
        override val actionId: Int = R.id.actionCheckoutSuccessToInvoice
        override val arguments: Bundle
            get() {
            val result = Bundle()
            // The put method is chosen by checking ReservationID's type at runtime. If it is
            // neither Parcelable nor Serializable, the bundle is returned without the key. A null
            // id is stored as a null value.
            if (Parcelable::class.java.isAssignableFrom(ReservationID::class.java)) {
                result.putParcelable("reservationId", this.reservationId as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(ReservationID::class.java)) {
                result.putSerializable("reservationId", this.reservationId)
            }
            return result
        }

        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Two actions are equal only when their classes match exactly and their reservation
            // ids are equal.
            if (other == null || this::class != other::class) return false
            other as ActionCheckoutSuccessToInvoice
            return reservationId == other.reservationId
        }

        /**
         * Kotlin's hashCode on a nullable value returns 0 for null, so a null id hashes safely.
         */
        public override fun hashCode(): Int = reservationId.hashCode()

        public override fun toString(): String =
            "ActionCheckoutSuccessToInvoice(reservationId=$reservationId)"
    }

    companion object {
        public fun toInvoice(reservationId: ReservationID? = null): NavDirections =
            ActionCheckoutSuccessToInvoice(reservationId)
    }
}
