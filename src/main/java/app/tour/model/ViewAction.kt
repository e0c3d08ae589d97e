package app.tour.model

import app.domain.hotel.HotelRoomFeature

sealed class ViewAction {
    data class SelectView(val view: HotelRoomFeature) : ViewAction()
    /**
     * Only SelectView carries data. RoomInfo and Back are single instances.
     */
    data object RoomInfo : ViewAction()
    data object Back : ViewAction()
}
