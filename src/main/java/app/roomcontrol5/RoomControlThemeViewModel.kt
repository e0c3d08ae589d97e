/*
 * Holds the current particle theme for observers, starting from a fixed default. setTheme replaces
 * the theme whole and posts it, so it can be called from any thread.
 */
package app.roomcontrol5

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import motion.model.ParticleData

class RoomControlThemeViewModel : ViewModel() {
  private val mutableTheme = MutableLiveData(defaultTheme)
  val theme: LiveData<ParticleData> = mutableTheme

  fun setTheme(data: ParticleData) = mutableTheme.postValue(data)

  companion object {
    private val defaultTheme = ParticleData(0xFFFFFF, 0x33FFFFFF)
  }
}
