package selectroom.state

import app.domain.hotel.RoomAttribute

/** Actions on the filter list. */
sealed class FilterAction {
    /** Toggles the filter for the given attribute. */
    data class ToggleFilter(
        val attribute: RoomAttribute,
    ) : FilterAction()
    /** Confirms the current filter selection. */
    data object ConfirmFilters : FilterAction()
    /** Navigates back. */
    data object Back : FilterAction()
}
