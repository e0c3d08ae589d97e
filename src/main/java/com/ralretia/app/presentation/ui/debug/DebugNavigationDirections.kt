/*
 * Builds the NavDirections used to leave the debug dashboard. Some come from BookingNavDirections,
 * two are plain action ids, and two private data classes carry one argument each. Each argument
 * class builds its Bundle when arguments is read. It picks Parcelable before Serializable based on
 * the declared argument type and throws if the type is neither.
 */
package com.ralretia.app.presentation.ui.debug

import android.os.Bundle
import android.os.Parcelable
import com.ralretia.app.domain.booking.model.keep.BookingCartUrlData
import com.ralretia.app.domain.reservation.model.keep.ReservationID
import com.ralretia.app.presentation.ui.chat_salesforce.model.MessagingSessionType
import app.errors.BookingNavDirections
import app.errors.ErrorCodes
import androidx.navigation.ActionOnlyNavDirections as ActionOnly
import androidx.navigation.NavDirections
import java.io.Serializable

class DebugNavigationDirections {

    /**
     * Because this is a named companion, callers use calls such as
     * DebugNavigationDirections.homeDestination() without creating an instance.
     */
    companion object Factory {

        fun messagingSessionDestination(
            messagingSessionType: MessagingSessionType,
            initialMessage: String?,
        ): NavDirections {
            return BookingNavDirections.openChat(messagingSessionType, initialMessage)
        }

        fun homeDestination(): NavDirections {
            return BookingNavDirections.openBookingHome()
        }

        fun bookingFlowDestination(flowData: BookingCartUrlData): NavDirections {
            return DebugDashboardToBookingFlowFragment(flowData)
        }

        fun checkoutSuccessDestination(reservationId: ReservationID): NavDirections {
            return DebugDashboardToCheckoutSuccess(reservationId)
        }

        fun dashboardAction(): NavDirections {
            // Action-only directions carry an empty argument bundle.
            return ActionOnly(ErrorCodes.actionDashboard)
        }

        fun checkoutAction(): NavDirections {
            return ActionOnly(ErrorCodes.actionCheckout)
        }
    }

    /**
     * As a data class, two directions with equal flowData compare equal.
     */
    private data class DebugDashboardToBookingFlowFragment(private val flowData: BookingCartUrlData) :
        NavDirections {
        override val actionId: Int = ErrorCodes.actionDebugDashboardToBookingFlowFragment

        /**
         * This is a getter, so a new Bundle is built on every read.
         */
        override val arguments: Bundle get() {
            // The check uses the declared class, not the runtime object, so the branch is fixed
            // for this type; a type that implements both interfaces goes through putParcelable.
            val nParcelable = BookingCartUrlData::class.java
            val bundle = Bundle()
            when {
                Parcelable::class.java.isAssignableFrom(nParcelable) ->
                    bundle.putParcelable("flow_data", this.flowData as Parcelable)

                Serializable::class.java.isAssignableFrom(nParcelable) ->
                    bundle.putSerializable("flow_data", this.flowData as Serializable)

                else ->
                    throw UnsupportedOperationException("${nParcelable.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            // The returned bundle holds only the flow_data entry.
            return bundle
        }
    }

    private data class DebugDashboardToCheckoutSuccess(private val reservationId: ReservationID) :
        NavDirections {
        override val actionId: Int = ErrorCodes.actionDebugDashboardToCheckoutSuccess

        override val arguments: Bundle get() {
            // Uses the same branching as the booking flow arguments, but stores the value under
            // the reservationId key.
            val nParcelable = ReservationID::class.java
            val bundle = Bundle()
            when {
                Parcelable::class.java.isAssignableFrom(nParcelable) ->
                    bundle.putParcelable("reservationId", this.reservationId as Parcelable)

                Serializable::class.java.isAssignableFrom(nParcelable) ->
                    bundle.putSerializable("reservationId", this.reservationId as Serializable)

                else -> throw UnsupportedOperationException("${nParcelable.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            return bundle
        }
    }
}
