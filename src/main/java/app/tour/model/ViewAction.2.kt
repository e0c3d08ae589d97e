package app.tour.model

/**
 * Sealed with two objects, so a when over ViewAction can be exhaustive.
 */
sealed class ViewAction {
    object Back : ViewAction()
    object RoomInfo : ViewAction()
}
