/*
 * Reports room control analytics. The blinds and curtains screens are sent as screen views with an
 * optional category, and each up or down action is sent as an event with no parameters.
 */
package app.roomcontrol.tracking

import app.analytics.Tracker
import screen.ScreenCategory

class RoomControlTracker(
        private val tracker: Tracker
) : SolleTro {

    override fun trackBlinds(screenCategory: ScreenCategory?){
        // A null category is passed on as null rather than skipped.
        tracker.trackScreen("Roomcontrols - blinds", screenCategory?.value)
    }

    override fun trackCurtainsUp(){
        tracker.trackEvent("room_control_curtains_up")
    }

    override fun trackBlindsUp(){
        tracker.trackEvent("room_control_blinds_up")
    }

    override fun trackBlindsDown(){
        tracker.trackEvent("room_control_blinds_down")
    }

    override fun trackCurtains(screenCategory: ScreenCategory?){
        tracker.trackScreen("Roomcontrols - curtains", screenCategory?.value)
    }

    override fun trackCurtainsDown(){
        tracker.trackEvent("room_control_curtains_down")
    }

    companion object
}
