/*
 * Launches other apps from the given activity to dial a number, show a hotel on a map, open a web
 * link, or build a share chooser; map and web requests go through openUri, which logs instead of
 * crashing when no app can handle them.
 */
package app.intents

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import app.hotel4.Hotel
import app.logger.Logger as Logger2

class ExternalIntents(
    private val activity: AppCompatActivity
) {

    /**
     * Any exception from startActivity is caught and only logged as a warning, so the request is
     * silently dropped.
     */
    private fun openUri(uri: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        try {
            this.activity.startActivity(intent)
        } catch (e: Exception) {
            Logger2.appLogger.warn("external web-activity not found!")
        }
    }

    fun dialPhone(phoneNumber: String) {
        val intent = Intent(Intent.ACTION_DIAL);
        intent.data = Uri.parse("tel:$phoneNumber");
        this.activity.startActivity(intent);
    }

    fun showHotelOnMap(hotel: Hotel) {
        val query = "Larkstone ${hotel.hotelName}, ${hotel.location.street}"
        // The query is URI-encoded so its spaces and comma survive inside the geo URI's q
        // parameter.
        this.openUri("geo:0,0?q=${Uri.encode(query)}")
    }

    fun createShareIntent(message: String): Intent {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_TEXT, message);
        intent.type = "text/plain";
        // The chooser is returned, not started, so the caller must launch it; the null title
        // leaves the heading to the system.
        return Intent.createChooser(intent, null)
    }

    fun openWebUrl(url: String) {
        this.openUri(url)
    }

}
