/*
 * Fetches reminder settings from the scheduler and returns them as key cards.
 */
package app.keycard.domain

import app.reminder.ReminderScheduler

class KeyCardListUseCase(private val keyCardRepository: ReminderScheduler) {
    suspend fun getKeyCards() =
        keyCardRepository.getReminderSettings()
}
