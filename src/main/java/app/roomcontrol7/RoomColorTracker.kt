/*
 * Turns room color screen interactions into analytics events. Slider moves log a fixed event, and
 * submitting sends the hex code last stored by setColorHex as a button click.
 */
package app.roomcontrol7

import app.analytics.Tracker
import screen.ScreenCategory

class RoomColorTracker(private val tracker: Tracker) : RoomColorActions {

    /**
     * Stays null until setColorHex runs, and each later call overwrites it, so submitColor sends
     * only the latest value.
     */
    private var colorHex: String? = null

    override fun onBrightnessChanged(brightness: Float) {
        // The brightness value is ignored, so every call logs the same event with no payload.
        tracker.logBundleEvent(ROOM_CONTROL_SLIDER_MOVED_EVENT)
    }

    override fun submitColor() {
        // Before any setColorHex call nothing is logged, and repeated submits resend the same
        // stored hex.
        colorHex?.let {
            tracker.trackButtonClick(
                ROOM_CONTROL_SET_RGB_COLOR_EVENT,
                mapOf(ROOM_CONTROL_HEX_CODE_KEY to it)
            )
        }
    }

    override fun setColorHex(colorHex: String) {
        this.colorHex = colorHex
    }

    override fun trackScreenView(screenCategory: ScreenCategory?) {
            tracker.trackScreen(ROOM_COLOR_SCREEN, screenCategory?.value)
    }

    companion object {

        private const val ROOM_CONTROL_SLIDER_MOVED_EVENT = "room_control_color_slider_moved"
        private const val ROOM_CONTROL_SET_RGB_COLOR_EVENT = "room_control_set_rgb_color"
        private const val ROOM_CONTROL_HEX_CODE_KEY = "hex_code"
        private const val ROOM_COLOR_SCREEN = "Roomcontrols - rgb lights"

    }

}
