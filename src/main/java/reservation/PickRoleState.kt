/*
 * Models the pick-role screen as loaded content, a full-screen error or loading. Loading wraps a
 * complete Data placeholder, so it carries the same title, both roles and the button.
 */
package reservation

import app.error.model.FullScreenErrorDisplay

sealed class PickRoleState {
    /**
     * Always holds exactly two role options, primary and secondary, plus the next button.
     */
    data class Data(
        val title: String,
        val description: String,
        val primaryGuest: AddReservationRoleDisplay,
        val secondaryGuest: AddReservationRoleDisplay,
        val nextButton: AddReservationPickRoleButtonDisplay
    ) : PickRoleState()

    data class Error(val errorDisplay: FullScreenErrorDisplay) : PickRoleState()
    data class Loading(val placeholder: Data) : PickRoleState()
}
