package app.calendar

import android.content.Intent
import android.net.Uri

/**
 * Builds the intent that shows a place in the device's maps app, the map counterpart of
 * CalendarIntentFactory.
 */
class MapIntentFactory {
    fun createIntent(location: String): Intent {
        // A geo URI with a query lets any maps app search for the address or hotel name.
        return Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(location)))
    }
}
