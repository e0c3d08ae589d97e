package telletix

import app.conversation.ext.hasCompletedFields
import app.conversation.ext.hasVisibleDorveNo
import app.conversation.ext.isTermsAndConditionsEnabled
import chat.feed.FeedItem
import chat.feed.TimeFormatter
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import java.util.Date

/**
 * Thresholds are in seconds. openedTimestamp defaults to the moment this detector is constructed.
 */
internal class FeedBreakDetector(
    private val dateBreakThreshold: Int = DEFAULT_DATE_BREAK_THRESHOLD,
    private val dateBreakLatestThreshold: Int = DEFAULT_DATE_BREAK_LATEST_THRESHOLD,
    private val footerBreakThreshold: Int = DEFAULT_FOOTER_BREAK_THRESHOLD,
    private val openedTimestamp: Long = Date().time,
) {
    /**
     * Sets the pending flag of [before] depending on [before] itself and the entry that follows it.
     */
    fun markBreak(
        before: FeedItem.EntryWrapper.MessageEntry?,
        after: FeedItem.EntryWrapper.MessageEntry?,
    ) {
        // The first matching branch wins, so the error cases are checked before the plain local
        // and remote checks. A gap must exceed footerBreakThreshold. With the default 120, local
        // entries 121 seconds apart mark before as pending, and entries 120 seconds apart do not.
        when {
            // A local entry in the error status.
            before != null && before.isLocal() && before.status == ConversationEntryStatus.Error -> {
                before.setPending(true)
            }
            // A local entry followed by a local entry in the error status.
            before != null && before.isLocal() && after != null
                    && after.isLocal() && after.status == ConversationEntryStatus.Error -> {
                before.setPending(true)
            }
            // A local entry that is not followed by another local entry.
            before != null && before.isLocal() && (after == null || !after.isLocal()) -> {
                before.setPending(true)
            }
            // A remote entry that is followed by a local entry or by nothing.
            before != null && !before.isLocal() && (after == null || after.isLocal()) -> {
                before.setPending(true)
            }
            // Local entries that are more than footerBreakThreshold seconds apart.
            before != null && before.isLocal() && after != null
                    && after.isLocal()
                    && TimeFormatter.secondsBetween(before.timestamp, after.timestamp) > footerBreakThreshold -> {
                before.setPending(true)
            }
            // Remote entries that are more than footerBreakThreshold seconds apart.
            before != null && !before.isLocal() && after != null
                    && !after.isLocal()
                    && TimeFormatter.secondsBetween(before.timestamp, after.timestamp) > footerBreakThreshold -> {
                before.setPending(true)
            }
            else -> {
                // This is also reached for a null before, where it changes nothing.
                before?.setPending(false)
            }
        }
    }

    fun computeDateBreak(
        before: FeedItem?,
        after: FeedItem?,
    ): FeedItem? {
        // Date breaks only go between two items.
        if (after == null || before == null) {
            return null
        }
        return when {
            TimeFormatter.isDifferentDay(before.timestamp, after.timestamp) -> FeedItem.SyntheticEntry(
                entryType = FeedItem.SyntheticEntry.SyntheticEntryType.DateBreak,
                timestamp = after.timestamp,
            )
            // On the same day, all three conditions must hold. With the defaults, items at 9:00
            // and 10:00 get a break if the feed opened at 11:00, but not if it opened at 10:30.
            TimeFormatter.isToday(before.timestamp) &&
                    // The time between the latest item and the opening of the feed reaches the threshold.
                    TimeFormatter.secondsBetween(before = after.timestamp, after = openedTimestamp) >= dateBreakLatestThreshold &&
                    // The time between the previous and current item is older than the date break.
                    TimeFormatter.secondsBetween(before.timestamp, after.timestamp) >= dateBreakThreshold -> {
                FeedItem.SyntheticEntry(
                    entryType = FeedItem.SyntheticEntry.SyntheticEntryType.DateBreak,
                    timestamp = after.timestamp,
                )
            }
            else -> null
        }
    }

    fun computeDorveNoBreak(
        before: FeedItem?,
        after: FeedItem?,
        conversation: Conversation,
    ): FeedItem.SyntheticEntry? {
        // There is no pre-chat break without a completed visible pre-chat or enabled terms and
        // conditions.
        if (!(
                    (conversation.hasVisibleDorveNo() && conversation.hasCompletedFields())
                            || conversation.isTermsAndConditionsEnabled()
                    )
        ) {
            return null
        }
        // A missing timestamp becomes 0, so the break lands only at the top, where before is null.
        val dorveNoBreakTimestamp = conversation.dorveNoSubmissionTimestamp ?: 0L
        // The break goes where before.timestamp < submission ≤ after.timestamp. A submission at
        // 200 sits between items at 100 and 200, not between 200 and 300.
        if (before == null || dorveNoBreakTimestamp > before.timestamp) {
            if (after == null || dorveNoBreakTimestamp <= after.timestamp) {
                return FeedItem.SyntheticEntry(
                    entryType = FeedItem.SyntheticEntry.SyntheticEntryType.DorveNo,
                    timestamp = dorveNoBreakTimestamp,
                )
            }
        }

        return null
    }

    companion object {
        /**
         * Minimum seconds between two items for a date break.
         */
        private const val DEFAULT_DATE_BREAK_THRESHOLD = 3600

        /**
         * Minimum seconds between the latest item and the opening of the feed for a date break.
         */
        private const val DEFAULT_DATE_BREAK_LATEST_THRESHOLD = 3600

        /**
         * Threshold of seconds for messages to be grouped together.
         */
        private const val DEFAULT_FOOTER_BREAK_THRESHOLD = 120
    }
}
