/*
 * Adapts mood tracking calls to the generic analytics Tracker. Each call becomes an event, a
 * button click or a screen view, named by the fixed constants in the companion object. Mood codes
 * and toggle state are sent as strings under the details and action keys.
 */
package app.data.provider

import app.analytics.Tracker
import screen.ScreenCategory

class RoomControlsMoodsTracker(private val tracker: Tracker) : MoodsTracker {

    /**
     * The codes are joined with commas, so [a, b] is sent as details "a,b", and an empty list is
     * sent as an empty string.
     */
    override fun trackMoodsViewed(codes: List<String>) =
        tracker.trackEvent(
            eventName = EVENT_VIEW_MOODS,
            events = mapOf(PARAM_DETAILS to codes.joinToString(",")),
        )

    /**
     * This is sent as a button click, not a plain event; started true gives action play and false
     * gives stop.
     */
    override fun trackMoodToggled(code: String, started: Boolean) =
        tracker.trackButtonClick(
            buttonName = EVENT_TOGGLE_MOOD,
            events = mapOf(
                PARAM_DETAILS to code,
                PARAM_ACTION to if (started) PARAM_VALUE_TOGGLE_PLAY else PARAM_VALUE_TOGGLE_STOP,
            ),
        )

    /**
     * A null category is passed on as null; otherwise the enum constant's name is sent.
     */
    override fun trackScreen(screenCategory: ScreenCategory?) =
        tracker.trackScreen(
            SCREEN_NAME_MOODS,
            screenCategory = screenCategory?.name,
        )

    override fun trackMoreInfo() =
        tracker.trackEvent(EVENT_MOODS_MORE_INFO)

    companion object {
        private const val EVENT_VIEW_MOODS = "room_controls_view_moods"
        private const val EVENT_TOGGLE_MOOD = "room_controls_toggle_mood"
        private const val EVENT_MOODS_MORE_INFO = "room_controls_moods_more_info"

        private const val SCREEN_NAME_MOODS = "Roomcontrols - moods"

        private const val PARAM_DETAILS = "details"
        private const val PARAM_ACTION = "action"

        private const val PARAM_VALUE_TOGGLE_PLAY = "play"
        private const val PARAM_VALUE_TOGGLE_STOP = "stop"
    }
}
