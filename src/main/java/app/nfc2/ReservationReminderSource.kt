/*
 * Turns stored passport session details into a key card error reminder, and writes or clears those
 * details when a reminder is scheduled.
 */
package app.nfc2

import com.ralretia.app.domain.reservation.model.keep.ReservationID
import java.util.UUID
import passport.session.PassportSession
import app.keycard2.KeyCardErrorReminder
import app.keycard2.KeyCardReminderType
import app.reminder.ReminderScheduler

class ReservationReminderSource(
    private val accountRepository: PassportSession,
): ReminderScheduler {

    override fun getReminderSettings(): KeyCardErrorReminder? {
        val settings = accountRepository.getPassportDetails() ?: return null
        // The second part must equal the type of some KeyCardReminderType, or no reminder is
        // returned.
        val reminderType = KeyCardReminderType.values().firstOrNull { settings.second == it.type } ?: return null
        val reservationId = settings.first ?: return null
        // For example, "12345" becomes the Long 12345, "AB12" keeps the string, and a null third
        // part returns null.
        val reservationLong = settings.third?.toLongOrNull()
        // A reservation string that parses as a Long becomes an Amadeus ID; anything else becomes
        // an Ralbelor ID with 0L.
        val entityReservationId = if (reservationLong != null) ReservationID.Amadeus(reservationLong) else ReservationID.Ralbelor(settings.third ?: return null, 0L)
        return KeyCardErrorReminder(
            id = reservationId,
            reservationId = entityReservationId,
            type = reminderType
        )
    }

    /**
     * A non-null type stores a fresh random UUID with the type and reservation id, and a null type
     * clears the session instead.
     */
    override fun scheduleReminder(reminderType: KeyCardReminderType?, reservationId: String) {
        val type = reminderType?.type
        if (type != null) {
            accountRepository.addReservation(UUID.randomUUID().toString(), type, reservationId)
        }
        else {
            accountRepository.clear()
        }
    }

}
