/*
 * Reports key card availability from the reminder store's isRemindersEnabled flag.
 */
package app.keycard.domain

import app.reminder.ReminderStore

class KeyCardAvailabilityUseCase(private val keyCardRepository: ReminderStore) {
    fun isAvailable() = keyCardRepository.isRemindersEnabled()
}
