package app.inbox.usecase

import app.checkin4.Reservation
import app.hotel.list.HotelListRepository as InboxRepository
import app.tresult.flatMap
import app.tresult.TResult
import inbox3.InboxMessage

class GetInboxMessage(private val inboxRepository: InboxRepository) {
    /**
     * Delegates to the repository, passing the reservation as given, including null.
     */
    suspend operator fun invoke(id: String, reservation: Reservation?): TResult<InboxMessage> {
        // The repository may succeed with no message; that is a failure for the caller.
        return inboxRepository.getMessage(id, reservation)
            .flatMap { it?.let { message -> TResult.success(message) } ?: TResult.failure(NoSuchElementException(id)) }
    }
}
