package app.perks.ui

/**
 * Sealed class representing the various actions that can be triggered from the Perks screen.
 */
sealed class PerksAction {

    /**
     * Action triggered when the user wants to view their membership ID.
     */
    data object MembershipIdAction : PerksAction()

    /**
     * Action triggered when the user wants to navigate back from the Perks screen.
     */
    data object BackAction : PerksAction()

    /**
     * Action triggered when the user wants to book a co-working space.
     *
     * @property url The URL associated with the co-working space booking.
     */
    data class BookCoWorkingAction(
        val url: String
    ) : PerksAction()

    /**
     * Action triggered when the user wants to close the membership ID sheet.
     */
    data object CloseMembershipIdSheetAction : PerksAction()

    /**
     * Action triggered when the user wants to book a meeting room.
     *
     * @property url The URL associated with the meeting room booking.
     */
    data class BookMeetingRoomAction(
        val url: String
    ) : PerksAction()

    /**
     * Action triggered when the user wants to book a hotel.
     */
    data object BookHotelAction : PerksAction()
}
