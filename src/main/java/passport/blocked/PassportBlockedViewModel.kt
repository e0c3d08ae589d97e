/*
 * Exposes the display for a blocked-passport error screen, plus a close signal. On creation it
 * asks the mapper for the display in viewModelScope, wires the close callback to post an event,
 * and then publishes the display through state.
 */
package passport.blocked

import livedata.SingleLiveEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.error.model.FullScreenErrorDisplay
import checkin.passport.blocked.PassportBlockedDisplayMapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class PassportBlockedViewModel internal constructor(
    private val passportBlockedDisplayMapper: PassportBlockedDisplayMapper,
) : ViewModel() {

    /**
     * Stays null until the mapper returns, so observers must handle an empty first value.
     */
    private val mutableState = MutableStateFlow<FullScreenErrorDisplay?>(null)
    val state: StateFlow<FullScreenErrorDisplay?>
        get() = mutableState

    private val postedEvent = SingleLiveEvent<Unit>()
    val event: LiveData<Unit>
        get() = postedEvent

    init {
        viewModelScope.launch {
            val display = passportBlockedDisplayMapper.map(
                closeClicked = {
                    postedEvent.postValue(Unit)
                }
            )

            mutableState.tryEmit(display)
        }
    }
}
