/*
 * Deletes an inbox message by passing its id to the repository's removeHotel.
 */
package app.inbox.usecase

import app.hotel.list.HotelListRepository as InboxRepository

class DeleteInboxMessage(private val inboxRepository: InboxRepository) {
    fun invoke(id: String) {
        inboxRepository.removeHotel(id)
    }
}
