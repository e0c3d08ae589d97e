/*
 * Tracks the brightness of two light zones, ambient and ceiling, and derives a powered flag that
 * is true when either zone is above zero. The zone setters only store a value and republish the
 * flag. togglePower switches both zones together between 0 and 0.8, publishes the flag and the new
 * brightness, and then asks SetRoomBrightness to apply it in the background.
 */
package app.roomcontrol5

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.logger.Logger as Logger2
import app.tresult.onFailure
import kotlinx.coroutines.launch
import roomcontrol3.SetRoomBrightness

class RoomControlLightPowerViewModel(
  private val setRoomLightsBrightness: SetRoomBrightness,
) : ViewModel() {
  private val poweredState = MutableLiveData(false)
  private val isPowered: LiveData<Boolean> = poweredState
  val powered: LiveData<Boolean> get() = isPowered

  /**
   * These fields hold the current zone levels. The LiveData values are only posted copies of them.
   */
  private var ambientBrightness = 0f
  private var ceilingBrightness = 0f

  private val brightnessState = MutableLiveData<Float>()
  val brightness: LiveData<Float> = brightnessState

  private fun publishPowerState() {
    poweredState.postValue((ambientBrightness > 0f) || (ceilingBrightness > 0f))
  }

  fun setAmbientBrightness(brightness: Float) {
    ambientBrightness = brightness
    publishPowerState()
  }

  fun setCeilingBrightness(brightness: Float) {
    ceilingBrightness = brightness
    publishPowerState()
  }

  fun togglePower() {
    // postValue applies later on the main thread, so the zone fields are read instead of the
    // posted state. Either zone above zero counts as powered, so the toggle turns the lights off.
    val canTurnOff = (ambientBrightness > 0f) || (ceilingBrightness > 0f)
    val targetBrightness = if (canTurnOff) 0.0f else .8f
    ambientBrightness = targetBrightness
    ceilingBrightness = targetBrightness

    publishPowerState()
    // Only togglePower posts brightness, so it has no value until the first toggle. The zone
    // setters never change it.
    brightnessState.postValue(targetBrightness)

    viewModelScope.launch {
      // A failure is only logged. The local zone levels and the posted flag keep the toggled
      // values, so they can disagree with the real lights.
      setRoomLightsBrightness
        .setRoomBrightness(targetBrightness, listOf())
        .onFailure { Logger2.e(it) }
    }
  }
}
