/*
 * Loads inbox messages and keeps only those active at the time given by GetTime. It returns them
 * sorted by start date, newest first.
 */
package app.inbox.usecase

import app.factories.GetTime
import app.hotel.list.HotelListRepository as InboxRepository
import app.tresult.mapAsync
import app.tresult.TResult
import inbox3.InboxMessage

class GetInboxMessages(
    private val inboxRepository: InboxRepository,
    private val getTime: GetTime
) {
    suspend operator fun invoke(): TResult<List<InboxMessage>> = inboxRepository.getMessages()
        .mapAsync { messages: List<InboxMessage> ->
            val time = getTime()
            // Keep messages that have started and have not yet ended
            messages
                .filter { it.startDate <= time }
                .filter {
                    val endDate = it.endDate
                    // A null end date means the message has no end. Both bounds are inclusive, so
                    // a message whose end date equals the time is kept.
                    endDate == null || endDate >= time
                }
                .sortedWith(ReverseTimeComparator())
        }

    // Newest start date first
    private class ReverseTimeComparator : Comparator<InboxMessage> {
        override fun compare(
            o1: InboxMessage,
            o2: InboxMessage
        ): Int = compareValues(o2.startDate, o1.startDate)
    }
}
