/*
 * Defines three button actions: select a HotelRoomFeature view, show room info, or go back.
 */
package app.tour.model

import app.domain.hotel.HotelRoomFeature

sealed class ViewAction {
    data class SelectView(val view: HotelRoomFeature) : ViewAction()
    data object RoomInfo : ViewAction()
    data object Back : ViewAction()
}
