/*
 * Builds navigation directions that open the chat screen by passing a session type, which defaults
 * to NONE, and an optional first message to BookingNavDirections.openChat.
 */
package com.ralretia.app.presentation.ui.addextras

import androidx.navigation.NavDirections
import com.ralretia.app.presentation.ui.chat_salesforce.model.MessagingSessionType
import app.errors.BookingNavDirections

class MessagingSessionActions {
    companion object {
        fun createMessagingSession(
            messagingSessionType: MessagingSessionType = MessagingSessionType.NONE,
            initialMessage: String? = null
        ): NavDirections {
            return BookingNavDirections.openChat(messagingSessionType, initialMessage)
        }
    }
}
