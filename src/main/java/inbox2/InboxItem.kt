/*
 * Models the rows of an inbox list as a closed hierarchy of messages with a dot flag, separators,
 * subtitles and titles.
 */
package inbox2

import inbox.InboxMessageDisplay

sealed class InboxItem {
    data class InboxMessage(
        val messageId: String,
        val messageDisplay: InboxMessageDisplay,
        val displayDot: Boolean
    ) : InboxItem()

    object Separator : InboxItem()

    data class Subtitle(val title: String) : InboxItem()

    data class Title(val title: String) : InboxItem()
}
