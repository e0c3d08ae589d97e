/*
 * Builds the NavDirections for the toMessageDetails action. The factory wraps a message id in a
 * private data class, and that class's arguments getter puts the id into a Bundle.
 */
package com.ralretia.app.presentation.ui.inbox.overview

import android.os.Bundle
import androidx.navigation.NavDirections
import resources.R

class InboxMessagesOverviewDirections {
    private data class ActionInboxMessagesOverviewToMessageDetails(
        val messageId: String
    ) : NavDirections {
        override val actionId = R.id.toMessageDetails

        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read of arguments, so no two callers get the same
                // instance.
                val result = Bundle()
                result.putString("messageId", this.messageId)
                return result
            }
    }

    companion object ActionFactory {
        fun toMessageDetails(messageId: String): NavDirections = ActionInboxMessagesOverviewToMessageDetails(
            messageId = messageId
        )
    }
}
