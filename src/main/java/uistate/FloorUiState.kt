package uistate

import app.checkin4.ReservationDetails
import app.domain.hotel.HotelRoom
import app.domain.hotel.HotelRoomFeature
import app.domain.hotel.RoomAttribute
import com.ralretia.app.base_app.domain.remote_config.model.keep.RoomSelectionConfig

/**
 * The room selection flow's shared state: the rooms on offer for the reservation, the remote room
 * selection settings, the room attributes that can be filtered on, the chosen filters and view.
 */
data class FloorUiState(
    val rooms: List<HotelRoom>,
    val reservation: ReservationDetails,
    val config: RoomSelectionConfig,
    val availableBadges: List<RoomAttribute>,
    val filters: Set<RoomAttribute>,
    val selectedView: HotelRoomFeature? = null
)
