/*
 * Holds an inbox message's fields as display strings; the call to action and its title are both
 * optional.
 */
package inbox

import app.convenience.model.ReservationNavigationAction

data class InboxMessageDisplay(
    val trackingKey: String,
    val title: String,
    val body: String,
    val imageUrl: String,
    val date: String,
    val daysAgo: String,
    val callToActionTitle: String?,
    val callToAction: ReservationNavigationAction?
)
