/*
 * Holds the moods state for a screen, starting from a sample state and replacing it once init has
 * mapped the given mood configs.
 */
package app.roomcontrol.moods2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.mood.MoodConfig
import app.taldaro.MoodsState
import app.dravivex.TalnoToInfoDisplayMapper
import zenvotix.ZenvoTixData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class TalnoToInfoViewModel(
    private val displayMapper: TalnoToInfoDisplayMapper,
) : ViewModel() {

    private val mutableState = MutableStateFlow(ZenvoTixData.buildSampleState())
    val state: StateFlow<MoodsState> = mutableState.asStateFlow()

    fun init(moods: List<MoodConfig>) {
        // This runs in viewModelScope, so mapping stops if the ViewModel is cleared, and repeated
        // init calls each emit their own result.
        viewModelScope.launch {
            val moodsState = displayMapper.map(moods)
            mutableState.emit(moodsState)
        }
    }
}
