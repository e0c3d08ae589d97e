/*
 * Produces one fixed pick-role state wrapped in Loading, so a screen can lay out two guest rows
 * and a continue button before any reservation data exists.
 */
package booking.guest

import app.checkin4.Reservation
import reservation.AddReservationPickRoleButtonDisplay
import reservation.AddReservationRoleDisplay
import reservation.PickRoleEvent
import reservation.PickRoleState

/**
 * Builds the placeholder pick-role state that is shown, as a loading skeleton, until the
 * reservation preview is mapped. Its texts are literal placeholders, not translation keys.
 */
object GuestSelectionFactory {
    /**
     * Builds a new object on each call. The first row is pre-selected, and both rows and the
     * button are disabled, so nothing can be picked or confirmed while it shows. The events still
     * name the primary and secondary guest relations and Confirm, matching the real rows that
     * replace it.
     */
    fun buildDialogState(): PickRoleState = PickRoleState.Loading(
        PickRoleState.Data(
            title = "Which guest are you?",
            description = "Choose your role in this reservation.",
            primaryGuest = AddReservationRoleDisplay(
                title = "Guest name",
                label = "Guest 1",
                isSelected = true,
                enabled = false,
                description = "Guest description",
                event = PickRoleEvent.SelectRole(Reservation.GuestRelation.GUEST_PRIMARY),
            ),
            secondaryGuest = AddReservationRoleDisplay(
                title = "Guest name",
                label = "Guest 2",
                isSelected = false,
                enabled = false,
                description = "Guest description",
                event = PickRoleEvent.SelectRole(Reservation.GuestRelation.GUEST_SECONDARY),
            ),
            nextButton = AddReservationPickRoleButtonDisplay(
                title = "Continue",
                enabled = false,
                event = PickRoleEvent.Confirm,
            ),
        )
    )
}
