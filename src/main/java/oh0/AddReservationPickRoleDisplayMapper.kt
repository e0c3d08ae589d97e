/*
 * Turns a reservation preview into the pick-role screen state, taking every visible text from
 * translation keys. map builds one Data state with entries for the first and second guest roles
 * and a submit button. mapError builds an Error state through the full-screen error mapper. The
 * isLoading flag passed to map disables both role entries and marks the button as loading, while
 * the button itself stays enabled.
 */
package oh0

import accessibility.AccessibilityData
import app.checkin4.Reservation
import app.error.FullScreenErrorDisplayMapper
import app.reservation.usecase2.ReservationPreview
import app.translate.Translate
import reservation.AddReservationPickRoleButtonDisplay
import reservation.PickRoleEvent
import reservation.PickRoleState
import reservation.AddReservationRoleDisplay

/**
 * Keeps no state of its own beyond the two injected collaborators, so each call depends only on
 * its arguments.
 */
class AddReservationPickRoleDisplayMapper(
    private val translate: Translate,
    private val fullScreenErrorDisplayMapper: FullScreenErrorDisplayMapper,
) {
    /**
     * Only the entry whose relation equals selectedRole is marked selected; for example,
     * GUEST_SECONDARY selects the second entry and clears the first. A role is enabled only when
     * not loading and its allowed flag is exactly true, so a null flag disables it.
     */
    suspend fun map(
        data: ReservationPreview,
        selectedRole: Reservation.GuestRelation,
        isLoading: Boolean = false,
    ): PickRoleState.Data {
        // Both guest labels share one key with "[INDEX]" fixed to 1 or 2 by position, and the
        // primary title joins first and last name with one space.
        return PickRoleState.Data(
            title = translate.translate("import_booking_role.title"),
            description = translate.translate("import_booking_role.subtitle"),
            primaryGuest = AddReservationRoleDisplay(
                title = translate.translate(
                    "import_booking_role.guest.replace",
                    "[NAME]" to "${data.primaryGuest.firstName} ${data.primaryGuest.lastName}"
                ),
                label = translate.translate(
                    "import_booking_role.guest.label",
                    "[INDEX]" to "1"
                ),
                isSelected = selectedRole == Reservation.GuestRelation.GUEST_PRIMARY,
                description = translate.translate("import_booking_role.guest.subtitle"),
                enabled = !isLoading && data.primaryRoleAllowed == true,
                event = PickRoleEvent.SelectRole(Reservation.GuestRelation.GUEST_PRIMARY)
            ),
            secondaryGuest = AddReservationRoleDisplay(
                title = data.secondaryGuest?.let {
                    // With no second guest, the title falls back to the add text and the
                    // description below is null; otherwise it names that guest the same way as the
                    // primary entry.
                    translate.translate("import_booking_role.guest.replace", "[NAME]" to "${it.firstName} ${it.lastName}")
                } ?: translate.translate("import_booking_role.guest.add"),
                label = translate.translate(
                    "import_booking_role.guest.label",
                    "[INDEX]" to "2"
                ),
                isSelected = selectedRole == Reservation.GuestRelation.GUEST_SECONDARY,
                enabled = !isLoading && data.secondaryRoleAllowed == true,
                event = PickRoleEvent.SelectRole(Reservation.GuestRelation.GUEST_SECONDARY),
                description = data.secondaryGuest?.let { translate.translate("import_booking_role.guest.subtitle") }
            ),
            nextButton = AddReservationPickRoleButtonDisplay(
                enabled = true,
                title = translate.translate("import_booking_role.button.submit"),
                event = PickRoleEvent.Confirm,
                loading = isLoading,
                accessibilityData = AccessibilityData(
                    translate.translate("import_booking_role.button.submit"),
                    translate.translate("accessibility.import_booking_role.button.submit.action")
                )
            )
        )
    }

    /**
     * A null error is replaced by a plain Exception, so the error mapper always receives a
     * non-null throwable.
     */
    suspend fun mapError(error: Throwable? = null): PickRoleState.Error {
        return PickRoleState.Error(
            errorDisplay = fullScreenErrorDisplayMapper.mapError(error ?: Exception())
        )
    }

    companion object
}
