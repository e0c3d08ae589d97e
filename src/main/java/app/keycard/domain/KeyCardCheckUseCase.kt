/*
 * Runs the reminder store's suspend due check and returns its result unchanged.
 */
package app.keycard.domain

import app.reminder.ReminderStore

class KeyCardCheckUseCase(private val keyCardRepository: ReminderStore) {
    suspend fun checkKeyCard() = keyCardRepository.checkReminderDue()
}
