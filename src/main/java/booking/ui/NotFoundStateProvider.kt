/*
 * Builds a fixed, untranslated not-found screen state: a title, a message, two entry rows and
 * three enabled buttons that all carry the Confirm event.
 */
package booking.ui

import app.reservation.ui.AddReservationNotFoundButtonDisplay
import app.reservation.ui.AddReservationNotFoundEntryDisplay
import app.reservation.ui.AddReservationNotFoundEvent
import app.reservation.ui.ScreenState
import app.reservation.ui.ScreenState.Data as ContentState
import app.reservation.ui.ScreenState.Loading as LoadingState

object NotFoundStateProvider {

    /**
     * Arguments are positional, so their order must match the parameter order of the ContentState
     * constructor.
     */
    fun buildNotFoundState(): ContentState {
        return ContentState(
            "sorry, no booking found",
            "Please make sure the details you entered are correct.",
            AddReservationNotFoundEntryDisplay(
                "last name",
                "doe",
                true,
                null
            ),
            AddReservationNotFoundEntryDisplay(
                "booking code",
                "AB34DF",
                true,
                null
            ),
            AddReservationNotFoundButtonDisplay(
                "Got the right code?",
                true,
                AddReservationNotFoundEvent.Confirm
            ),
            AddReservationNotFoundButtonDisplay(
                "chat with us",
                true,
                AddReservationNotFoundEvent.Confirm
            ),
            AddReservationNotFoundButtonDisplay(
                "try again",
                true,
                AddReservationNotFoundEvent.Confirm

            )
        )
    }

    /**
     * Wraps the built content in a LoadingState, so callers receive the Loading variant of
     * ScreenState carrying the not-found data.
     */
    fun asContent(): ScreenState = LoadingState(buildNotFoundState())

}
