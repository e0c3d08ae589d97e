/*
 * Declares how a home screen view is reported together with the banners and promos shown on it.
 */
package app.analytics2

import app.convenience.model.ReservationState

interface HomeTracker {
    fun trackHomeView(
        state: ReservationState,
        banners: List<String>?,
        promos: List<String>?,
    )
}
