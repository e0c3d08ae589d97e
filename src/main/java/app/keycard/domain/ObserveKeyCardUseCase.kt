/*
 * Exposes the reminder store's reservation-id stream as the observed key cards.
 */
package app.keycard.domain

import app.reminder.ReminderStore

class ObserveKeyCardUseCase(private val keyCardRepository: ReminderStore) {
    fun observeKeyCards() = keyCardRepository.observeReservationIds()
}
