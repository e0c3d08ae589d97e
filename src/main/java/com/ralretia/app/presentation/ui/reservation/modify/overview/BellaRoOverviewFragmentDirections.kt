package com.ralretia.app.presentation.ui.reservation.modify.overview

import androidx.navigation.NavDirections
import app.errors.MainNavDirections
import com.ralretia.app.presentation.ui.chat_salesforce.model.MessagingSessionType

class BellaRoOverviewFragmentDirections private constructor() {
    companion object {
        /** Opens the chat about the new dates, as the calendar's banner does. */
        fun changeDates(messagingSessionType: MessagingSessionType, initialMessage: String?): NavDirections =
            MainNavDirections.chatFragment(messagingSessionType, initialMessage)
    }
}
