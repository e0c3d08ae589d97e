/*
 * Builds the NavDirections that the booking web view navigates with. Each private data class pairs
 * a navigation action id with a Bundle of its arguments. The companion functions are the only way
 * to create these classes, and they return them typed as NavDirections.
 */
package com.ralretia.app.presentation.ui.booking.details

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ralretia.app.R
import com.ralretia.app.domain.booking.model.keep.BookingCartUrlData
import com.ralretia.app.presentation.ui.booking.confirmation.ConfirmationScreenFactory
import java.io.Serializable

/**
 * The booking web view's own actions: on to the native payment flow with the cart, on to the
 * booking confirmation, and the chat, which is the global chat action with an empty session.
 */
class BookingDetailsDirections private constructor() {

    /**
     * As a data class, two of these with equal cart data compare equal, and arguments builds a new
     * Bundle on every read.
     */
    private data class ToBookingPaymentFlow(val flowData: BookingCartUrlData) : NavDirections {
        override val actionId: Int = R.id.action_bookingDetails_to_bookingFlow

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The cart is stored under flow_data as a Serializable value.
                result.putSerializable("flow_data", this.flowData as Serializable)
                return result
            }
    }

    private data class ToBookingConfirmation(val successUrl: String, val initialUrl: String) : NavDirections {
        override val actionId: Int = R.id.action_bookingDetails_to_bookingConfirmation

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("success_url", this.successUrl)
                result.putString("initial_url", this.initialUrl)
                return result
            }
    }

    companion object {
        fun toBookingPaymentFlow(flowData: BookingCartUrlData): NavDirections = ToBookingPaymentFlow(flowData)

        fun toBookingConfirmation(successUrl: String, initialUrl: String): NavDirections =
            ToBookingConfirmation(successUrl, initialUrl)

        /**
         * Returns what ConfirmationScreenFactory.createEmptySession builds, so this action carries
         * whatever id and arguments that factory sets.
         */
        fun toMessagingChat(): NavDirections = ConfirmationScreenFactory.createEmptySession()
    }
}
