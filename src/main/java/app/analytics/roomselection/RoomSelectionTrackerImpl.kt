/*
 * Turns each room-selection step into one or more calls on the shared Tracker. Screen openings
 * become trackScreen with a fixed screen name and the category from getCurrentScreenCategory,
 * button taps become trackButtonClick, and outcomes become trackEvent or logBundleEvent. Each
 * method builds its string attributes only from its own arguments and keeps no state, so the calls
 * may come in any order.
 */
package app.analytics.roomselection

import com.ralretia.app.domain.reservation.model.keep.ReservationID
import app.analytics.Tracker
import app.domain.hotel.RoomAttribute
import screen.GetCurrentScreenCategory

class RoomSelectionTrackerImpl(
    private val tracker: Tracker,
    private val getCurrentScreenCategory: GetCurrentScreenCategory,
) : RoomSelectionTracker {

    /**
     * The category is read at call time; when getCurrentScreenCategory returns null, null is
     * passed on as the category, and every screen method here does the same.
     */
    override fun trackOptionsOpened() {
        tracker.trackScreen(
            screenName = "Room Selection - Options",
            screenCategory = getCurrentScreenCategory()?.value,
        )
    }

    override fun trackRouletteSpin(bySwipe: Boolean) {
        // The input mode only picks between two event names; no attributes are sent.
        val name = if (bySwipe) "room_roulette_did_swipe_spin" else "room_roulette_did_tap_spin"
        tracker.logBundleEvent(eventName = name)
    }

    override fun trackRoomAssigned(reservationID: ReservationID, room: String) {
        // details joins the reservation ID and room with "|", so ID "R1" and room "305" give
        // "R1|305".
        tracker.trackEvent(
            eventName = "assign_room_success",
            events = mapOf("details" to "${reservationID.ID}|$room")
        )
    }

    override fun trackRouletteContinue(room: String) {
        tracker.trackButtonClick(
            buttonName = "room_roulette_continue",
            events = mapOf(
                "details" to room
            )
        )
    }

    override fun trackRoomAssignFailed(
        reservationID: ReservationID,
        room: String,
        message: String?,
        code: String?
    ) {
        // listOfNotNull drops the text and error pairs when message or code is null, so the map
        // always has details plus up to two more keys; message null and code "409" give details
        // and error only.
        tracker.trackEvent(
            eventName = "assign_room_failure",
            events = listOfNotNull(
                "details" to "${reservationID.ID}|$room",
                message?.let { "text" to it },
                code?.let { "error" to it },
            ).toMap()
        )
    }

    override fun trackFloorSelectionOpened() {
        tracker.trackScreen(
            screenName = "Room Selection - Select Floor",
            screenCategory = getCurrentScreenCategory()?.value,
        )
    }

    override fun trackMethodContinue(byRandom: Boolean, bySelect: Boolean, byLottery: Boolean) {
        // When several flags are true, the order decides: select beats lottery and lottery beats
        // random, so byRandom and byLottery both true log "luck"; with none true the method is
        // null.
        val method = when {
            bySelect -> "view"
            byLottery -> "luck"
            byRandom -> "skip"
            else -> null
        }

        // A null method gives an empty map, so the click is still logged but without
        // selected_method.
        tracker.trackButtonClick(
            buttonName = "select_room_method_continue",
            events = listOfNotNull(
                method?.let { "selected_method" to it }
            ).toMap()
        )
    }

    override fun trackViewsShown(
        availableViews: List<List<String>>,
        unavailableViews: List<List<String>>
    ) {
        // Each call logs two things: first the screen view, then the views event.
        tracker.trackScreen(
            screenName = "Room Selection - Select View",
            screenCategory = getCurrentScreenCategory()?.value,
        )

        // Joining a list of lists uses each inner list's toString, so [["sea","high"],["city"]]
        // becomes "[sea, high],[city]".
        tracker.trackEvent(
            eventName = "select_room_view_views",
            events = mapOf(
                "available_views" to availableViews.joinToString(","),
                "unavailable_views" to unavailableViews.joinToString(","),
            )
        )
    }

    override fun trackViewContinue(view: List<String>) {
        // The parts of one view are joined with underscores, so ["sea","high"] gives "sea_high".
        tracker.trackButtonClick(
            buttonName = "select_room_view_continue",
            events = mapOf(
                "details" to view.joinToString("_")
            )
        )
    }

    override fun trackRandomizerOpened() {
        tracker.trackScreen(
            screenName = "Room Selection - Randomizer",
            screenCategory = getCurrentScreenCategory()?.value,
        )
    }

    override fun trackRoomInfoOpened() {
        tracker.trackScreen(
            screenName = "Room Selection - Room Info",
            screenCategory = getCurrentScreenCategory()?.value,
        )
    }

    override fun trackMethodsShown(
        canSkip: Boolean,
        canSelectView: Boolean,
        canUseLottery: Boolean
    ) {
        tracker.trackScreen(
            screenName = "Room Selection - Select Method",
            screenCategory = getCurrentScreenCategory()?.value,
        )
        // details always lists the options in the order skip, luck, view, whatever the argument
        // order; with all three false it is an empty string.
        tracker.trackEvent(
            eventName = "select_room_view_methods",
            events = mapOf(
                "details" to listOfNotNull(
                    "skip".takeIf { canSkip },
                    "luck".takeIf { canUseLottery },
                    "view".takeIf { canSelectView },
                ).joinToString(",")
            ),
        )

    }

    override fun trackFloorContinue(floor: String) {
        tracker.trackButtonClick(
            buttonName = "select_room_floor_continue",
            events = mapOf(
                "details" to floor
            )
        )
    }

    override fun trackFiltersContinue(filters: List<RoomAttribute>) {
        tracker.trackButtonClick(
            buttonName = "select_room_options_continue",
            events = mapOf(
                "details" to filters.joinToString(",") {
                    // This when has no else, so it must cover every RoomAttribute value; a new
                    // value will not compile until it is mapped here. QUIET is sent as "hallway".
                    when (it) {
                        RoomAttribute.CLOSE_TO_ELEVATOR -> "elevator"
                        RoomAttribute.QUIET -> "hallway"
                    }
                }
            )
        )
    }

    companion object
}
