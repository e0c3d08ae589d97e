/*
 * Forwards room-control analytics to Tracker. Increase and decrease log button clicks and store
 * the temperature, which trackTemperatureSet reports later.
 */
package room.control

import app.analytics.Tracker
import screen.ScreenCategory

class RoomControlTracker(private val tracker: Tracker) : RoomControlEvents {
  /**
   * Holds the last value from either step call and is never cleared, so repeated set events resend
   * it.
   */
  private var targetTemperature: Float? = null

  override fun decreaseTemperature(temperature: Float) {
        targetTemperature = temperature
        tracker.trackButtonClick("room_control_temp_decrease")
    }

  override fun trackTemperatureSet() {
        // Sends nothing until a step call has stored a value; for example, 21.5 is sent as "21.5".
        targetTemperature?.let {
            tracker.trackEvent("room_control_set_temperature", mapOf("temp" to it.toString()))
        }
    }

  override fun trackScreenView(screenCategory: ScreenCategory?) {
        tracker.trackScreen("Roomcontrols - climate", screenCategory?.value)
    }

  override fun increaseTemperature(temperature: Float) {
        targetTemperature = temperature
        tracker.trackButtonClick("room_control_temp_increase")
    }

  companion object {
  }
}
