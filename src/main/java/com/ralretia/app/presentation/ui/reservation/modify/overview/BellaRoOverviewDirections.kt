/*
 * Offers one way out of the overview screen: the session type and optional first message go
 * unchanged to the shared chat direction.
 */
package com.ralretia.app.presentation.ui.reservation.modify.overview

import com.ralretia.app.presentation.ui.chat_salesforce.model.MessagingSessionType
import app.errors.MainNavDirections

class BellaRoOverviewDirections private constructor() {
    companion object {
        fun openMessagingSession(messagingSessionType: MessagingSessionType, initialMessage: String?) =
            MainNavDirections.chatFragment(messagingSessionType, initialMessage)
    }
}
