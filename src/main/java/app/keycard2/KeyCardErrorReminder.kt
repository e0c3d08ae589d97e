package app.keycard2

import com.ralretia.app.domain.reservation.model.keep.ReservationID

/**
 * Helper class for keeping information about the card errors
 *
 * @property [id] the identifier of the reminder
 * @property [reservationId] the reservation the reminder belongs to
 * @property [type] the type of error we want to remind about, see [KeyCardReminderType]
 */
data class KeyCardErrorReminder(
    val id: String,
    val reservationId: ReservationID,
    val type: KeyCardReminderType
)
