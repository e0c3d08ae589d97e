/*
 * Exactly one state applies at a time. Loading wraps a full Data value, so a loading screen has
 * the same fields to show.
 */
package app.reservation.ui

import app.error.model.FullScreenErrorDisplay

sealed class ScreenState {
    data class Loading(val placeholder: Data) : ScreenState()

    data class Error(val errorDisplay: FullScreenErrorDisplay) : ScreenState()

    /**
     * Holds every text and control on the screen: heading, description, two entry fields and three
     * buttons.
     */
    data class Data(
        val title: String,
        val description: String,
        val nameField: AddReservationNotFoundEntryDisplay,
        val codeField: AddReservationNotFoundEntryDisplay,
        val helpButton: AddReservationNotFoundButtonDisplay,
        val chatButton: AddReservationNotFoundButtonDisplay,
        val nextButton: AddReservationNotFoundButtonDisplay
    ) : ScreenState()
}
