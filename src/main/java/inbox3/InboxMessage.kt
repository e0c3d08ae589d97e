/*
 * Holds one inbox message: text, static image, a start date with an optional end date, an optional
 * reservation navigation action with its title, and read state.
 */
package inbox3

import app.convenience.model.ReservationNavigationAction
import media.MediaSource
import java.time.ZonedDateTime

data class InboxMessage(
        val id: String,
        val trackingKey: String,
        val title: String,
        val body: String,
        val image: MediaSource.Static,
        val startDate: ZonedDateTime,
        val endDate: ZonedDateTime?,
        val callToAction: ReservationNavigationAction?,
        val callToActionTitle: String?,
        val isRead: Boolean)
