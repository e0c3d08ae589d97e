/*
 * Starts from the masked Loading placeholder, and onStart replaces it with the mapped Display.
 */
package app.roominfo.viewmodel

import androidx.lifecycle.ViewModel
import app.analytics.roomselection.RoomSelectionTracker
import app.roominfo.mapper.SelectRoomInfoDisplayMapper
import app.roominfo.ui.SelectRoomInfoState
import app.ui.extensions.launchInViewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class SelectRoomInfoViewModel(
    private val mapper: SelectRoomInfoDisplayMapper,
    private val tracker: RoomSelectionTracker,
) : ViewModel() {

    private val mutableState = MutableStateFlow(SelectRoomInfoState.initial())
    val state: StateFlow<SelectRoomInfoState> = mutableState

    fun onStart() {
        tracker.trackRoomInfoOpened()
        // Each onStart call tracks again and maps again; the state stays Loading until map()
        // returns.
        launchInViewModelScope { mutableState.emit(mapper.map()) }
    }
}
