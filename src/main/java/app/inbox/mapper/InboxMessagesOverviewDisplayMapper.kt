/*
 * Builds the inbox overview list in this order: a translated title, a subtitle for the message
 * state, unread messages, an optional separator, then read messages. The item mapper converts each
 * message.
 */
package app.inbox.mapper

import app.inbox2.InboxMessageDisplayMapper
import app.translate.Translate
import inbox2.InboxItem
import inbox3.InboxMessage

class InboxMessagesOverviewDisplayMapper constructor(
    private val translate: Translate,

    private val itemMapper: InboxMessageDisplayMapper,
) {
    private companion object {}

    suspend fun map(messages: List<InboxMessage>): List<InboxItem> {
        // Filtering twice keeps each group in its original order, so unread messages always come
        // before read ones.
        val unreadMessages = messages.filter { !it.isRead }
        val readMessages = messages.filter { it.isRead }
        return mutableListOf<InboxItem>().also { list ->
            list.add(
                InboxItem.Title(translate.translate("inbox_overview.title"))
            )
            // With no messages only the no-messages subtitle is added; if every message is read,
            // no subtitle appears.
            if (messages.isEmpty()) {
                list.add(
                    InboxItem.Subtitle(translate.translate("inbox_overview.subtitle.no_messages")),
                )
            }
            else if (unreadMessages.isNotEmpty()) {
                list.add(
                    InboxItem.Subtitle(translate.translate("inbox_overview.subtitle.unread", "[AMOUNT]" to unreadMessages.size.toString())),
                )
            }
            unreadMessages.forEach { message ->
                list.add(
                    InboxItem.InboxMessage(message.id, itemMapper.map(message), true),
                )
            }
            // The separator needs both groups, e.g. two unread and one read message; either group
            // alone gets none.
            if (unreadMessages.isNotEmpty() && readMessages.isNotEmpty()) {
                list.add(
                    InboxItem.Separator,
                )
            }
            readMessages.forEach { message ->
                list.add(
                    InboxItem.InboxMessage(message.id, itemMapper.map(message), false),
                )
            }
        }
    }
}
