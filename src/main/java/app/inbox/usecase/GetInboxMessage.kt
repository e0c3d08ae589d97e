package app.inbox.usecase

import app.checkin4.Reservation
import app.inbox.repository.InboxRepository
import app.tresult.TResult
import inbox3.InboxMessage

class GetInboxMessage(private val inboxRepository: InboxRepository) {
    /**
     * Delegates to the repository, passing the reservation as given, including null.
     */
    suspend operator fun invoke(id: String, reservation: Reservation?): TResult<InboxMessage> {
        return inboxRepository.getInboxMessage(id, reservation)
    }
}
