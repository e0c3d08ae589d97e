/*
 * Lets callers report a chat start without depending on the analytics tracker.
 */
package chat

interface SalesforceChatTracking {
    fun trackChatStart(chatId: String)
}
