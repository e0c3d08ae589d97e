/*
 * Reports the start of a chat conversation as one analytics event, sending the chat id under the
 * "details" key.
 */
package chat

import app.analytics.Tracker

class SalesforceChatTracker(private val tracker: Tracker) : SalesforceChatTracking {
    private companion object {
         const val EVENT_START = "chat_start_salesforce_conversation"
    }

    override fun trackChatStart(chatId: String) {
        tracker.trackEvent(EVENT_START, mapOf("details" to chatId))
    }
}
