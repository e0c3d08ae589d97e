package app.analytics.roomselection

import com.ralretia.app.domain.reservation.model.keep.ReservationID
import app.domain.hotel.RoomAttribute

interface RoomSelectionTracker {

    fun trackOptionsOpened()

    /**
     * bySwipe picks between the swipe and tap spin event names.
     */
    fun trackRouletteSpin(bySwipe : Boolean)

    /**
     * Reservation ID and room are sent together as one details value.
     */
    fun trackRoomAssigned(reservationID: ReservationID, room: String)

    fun trackRouletteContinue(room: String)

    /**
     * message and code are optional. A null one is left out of the event rather than sent empty.
     */
    fun trackRoomAssignFailed(reservationID: ReservationID, room: String, message: String?, code: String?)

    fun trackFloorSelectionOpened()

    /**
     * trigger when user selects a roomSelectionMethod and taps on continue
     * tag: "select_room_method_continue"
     * attribute: "selected_method": "skip" / "view" / "luck"
     */
    fun trackMethodContinue(
        byRandom: Boolean,
        bySelect: Boolean,
        byLottery: Boolean,
    )

    /**
     * trigger when screen is opened
     * tag: "select_room_view_views"
     * attributes: "available_views", "unavailable_views"
     */
    fun trackViewsShown(
        availableViews: List<List<String>>,
        unavailableViews: List<List<String>>,
    )

    /**
     * trigger when user taps on a view image
     * tag: "select_room_view_continue"
     * attribute: "details"
     */
    fun trackViewContinue(view: List<String>)

    /**
     * Screen views only: these send no extra attributes.
     */
    fun trackRandomizerOpened()

    fun trackRoomInfoOpened()

    /**
     * trigger when screen is opened
     * tag: "select_room_view_methods"
     * attribute: "details": skip, luck, view
     */
    fun trackMethodsShown(
        canSkip: Boolean,
        canSelectView: Boolean,
        canUseLottery: Boolean,
    )

    /**
     * trigger when a floor is selected and continue tapped
     * tag: "select_room_floor_continue"
     * attribute: "details"
     */
    fun trackFloorContinue(floor: String)

    /**
     * trigger when room options are selected and continue tapped
     * tag: "select_room_options_continue"
     * attribute: "details": comma separated "elevator" / "hallway"
     */
    fun trackFiltersContinue(filters: List<RoomAttribute>)
}
