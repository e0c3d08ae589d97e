/*
 * Saves a key card reminder type by scheduling it against a reservation's ID through the
 * scheduler.
 */
package app.keycard.domain

import app.keycard2.KeyCardReminderType
import app.reminder.ReminderScheduler
import com.ralretia.app.domain.reservation.model.keep.ReservationID

class SaveKeyCardTypeUseCase(private val keyCardRepository: ReminderScheduler) {
    fun saveKeyCardType(type : KeyCardReminderType?, reservationId: ReservationID?) {
        // A null reservationId drops the given type and schedules with a null type and the id "0".
        reservationId?.let {
            keyCardRepository.scheduleReminder(type, it.ID)
        } ?: keyCardRepository.scheduleReminder(null, "0")
    }
}
