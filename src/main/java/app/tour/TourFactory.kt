/*
 * Builds a fixed three-view look-around tour as sample state. createTour wraps the data from
 * buildLookAroundTour in ViewState.Loading, so the views arrive inside the loading state rather
 * than as a separate data state.
 */
package app.tour

import app.domain.hotel.HotelRoomFeature
import app.tour.model.SelectRoomViewButtonDisplay
import app.tour.model.SelectRoomViewViewDisplay
import app.tour.model.ViewAction
import app.tour.model.ViewState

object TourFactory {
    /**
     * Each call builds a new ViewState.Data, so no instance is shared between tours.
     */
    fun createTour():ViewState = ViewState.Loading(buildLookAroundTour())
    fun buildLookAroundTour():ViewState.Data {
        // Views one and two are enabled and have enabled next buttons, while view three is
        // disabled and its button reads "not available" and is disabled. Every view uses codes
        // ["1"], has no image and leaves notAvailableText null, and all accessibility data stays
        // null.
        return ViewState.Data(
            views = listOf(
                SelectRoomViewViewDisplay(
                    enabled = true,
                    viewText = "view 1 of 3",
                    viewType = HotelRoomFeature(listOf("1"),"Schiphol Boulevard view","a nice room", null),
                    notAvailableText = null,
                    nextButton = SelectRoomViewButtonDisplay("next, choose floor",true, ViewAction.Back,null)
                ),
                SelectRoomViewViewDisplay(
                    enabled = true,
                    viewText = "view 2 of 3",
                    viewType = HotelRoomFeature(listOf("1"),"Schiphol Air view","a nice room", null),
                    notAvailableText = null,
                    nextButton = SelectRoomViewButtonDisplay("next, choose floor",true, ViewAction.Back,null)
                ),
                SelectRoomViewViewDisplay(
                    enabled = false,
                    viewText = "view 3 of 3",
                    viewType = HotelRoomFeature(listOf("1"),"Schiphol Special view","a nice room", null),
                    notAvailableText = null,
                    nextButton = SelectRoomViewButtonDisplay("not available",false, ViewAction.Back, null)
                ),
            ),
            lookAroundText = "look around",
            previousButtonAccessibilityData = null,
            nextButtonAccessibilityData = null,
            backButtonAccessibilityData = null,
            roomInfo = SelectRoomViewButtonDisplay(
                title = "room info",
                enabled = true,
                event = ViewAction.RoomInfo,
                accessibilityData = null),
        )
    }
}
