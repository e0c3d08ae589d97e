/*
 * Builds the navigation directions that open the chat screen from booking through
 * BookingNavDirections.openChat, with an optional messaging session type and first message.
 */
package com.ralretia.app.presentation.ui.booking.confirmation

import com.ralretia.app.presentation.ui.chat_salesforce.model.MessagingSessionType
import app.errors.BookingNavDirections
import androidx.navigation.NavDirections

internal class ConfirmationScreenFactory {

    companion object {

        fun createSession(
            messagingSessionType: MessagingSessionType = MessagingSessionType.NONE,
            initialMessage: String? = null
        ): NavDirections {
            return BookingNavDirections.openChat(
                messagingSessionType = messagingSessionType,
                initialMessage = initialMessage
            )
        }

        /**
         * Passes the same arguments that createSession uses by default: session type NONE and no
         * initial message.
         */
        fun createEmptySession(): NavDirections {
            return BookingNavDirections.openChat(MessagingSessionType.NONE, null)
        }

    }

}
