package selection

import app.domain.hotel.Intensity

/** The floor chosen, or preselected, for the room to assign. */
data class RoomSelection(val floor: Intensity)
