/*
 * Exposes the more-info screen's display state as LiveData, filled when init asks the provider for
 * a state built from the passport flag.
 */
package app.checkin.moreinfo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.checkin.moreinfo.display.MoreInfoDisplayState
import app.checkin.moreinfo.provider.MoreInfoDisplayProvider
import kotlinx.coroutines.launch

class MoreInfoViewModel(private val displayProvider: MoreInfoDisplayProvider) : ViewModel() {

  // mutable live data
  private val mutableState = MutableLiveData<MoreInfoDisplayState>()
  val state: LiveData<MoreInfoDisplayState> = mutableState


  // loads the display state and posts it to state
  fun init(passportRequired: Boolean) {
    viewModelScope.launch {
      // postValue hands the result to observers from any thread; each init call starts a separate
      // load.
      mutableState.postValue(displayProvider.getDisplayState(passportRequired))
    }
  }
}
