/*
 * Turns CalendarIntentData into an ACTION_INSERT intent on the calendar events URI, so a calendar
 * app can open a prefilled new-event screen.
 */
package app.calendar

import android.content.Intent
import android.provider.CalendarContract

class CalendarIntentFactory {
    fun createIntent(intentData: CalendarIntentData): Intent {
        return Intent(Intent.ACTION_INSERT).apply {
            // Setting the events content URI as the data is what selects calendar event insertion
            // as the target.
            data = CalendarContract.Events.CONTENT_URI
            putExtra(CalendarContract.Events.TITLE, intentData.title)
            putExtra(CalendarContract.Events.EVENT_LOCATION, intentData.location)
            putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, intentData.beginTimeMillis)
            putExtra(CalendarContract.EXTRA_EVENT_END_TIME, intentData.endTimeMillis)
            putExtra(CalendarContract.Events.ALL_DAY, intentData.isAllDay)
        }
    }
}
