/*
 * Contract to schedule key card reminders per reservation id and read nullable reminder settings.
 */
package app.reminder

import app.keycard2.KeyCardErrorReminder
import app.keycard2.KeyCardReminderType

interface ReminderScheduler {
    fun scheduleReminder(reminderType: KeyCardReminderType?, reservationId: String)
    fun getReminderSettings(): KeyCardErrorReminder?
}
