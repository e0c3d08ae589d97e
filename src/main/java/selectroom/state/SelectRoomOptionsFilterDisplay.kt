package selectroom.state

import app.domain.hotel.RoomAttribute
import app.ui.model.ToggleDisplay

/** A filter row: an attribute with its toggle state. */
data class SelectRoomOptionsFilterDisplay(
    val attribute: RoomAttribute,
    val toggle: ToggleDisplay
)
