/*
 * Maps a FloorUiState into a ViewState, publishes it on a StateFlow, and then reports to the
 * tracker which view codes were shown as enabled or disabled. User actions enter through onEvent
 * and fan out to three shared flows: signal for Back, roomSelected carrying the chosen feature,
 * and messages carrying the next route. Each load and each event is handled inside
 * launchInViewModelScope.
 */
package app.selectroom.viewmodel

import androidx.lifecycle.ViewModel
import app.analytics.roomselection.RoomSelectionTracker
import app.domain.hotel.HotelRoomFeature
import uistate.FloorUiState
import app.navigation.selectroom.SelectRoomRoute
import app.selectroom.mapper.SelectRoomViewDisplayMapper
import app.tour.TourFactory
import app.tour.model.ViewAction
import app.tour.model.ViewState
import app.ui.extensions.launchInViewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow

class SelectRoomViewModel(
    private val mapper: SelectRoomViewDisplayMapper,
    private val tracker: RoomSelectionTracker,
) : ViewModel() {

    /**
     * Holds the tour state from TourFactory until loadRooms emits; as a StateFlow it skips a new
     * state equal to the current one.
     */
    private val mutableState = MutableStateFlow<ViewState>(TourFactory.createTour())
    val state: StateFlow<ViewState> = mutableState

    /**
     * There is no replay or buffer, so an event emitted while nothing collects is dropped and a
     * later subscriber never sees it; messages and roomSelected behave the same way.
     */
    private val mutableSignal = MutableSharedFlow<Unit>()
    val signal = mutableSignal.asSharedFlow()

    private val mutableMessages = MutableSharedFlow<SelectRoomRoute>()
    val messages = mutableMessages.asSharedFlow()

    private val mutableRoomSelected = MutableSharedFlow<HotelRoomFeature>()
    val roomSelected = mutableRoomSelected.asSharedFlow()

    fun loadRooms(data: FloorUiState) {
        launchInViewModelScope {
            val viewState = mapper.mapData(data)
            mutableState.emit(viewState)
            // Tracking runs only for Data states, after the state is emitted; views are split by
            // enabled into the two lists.
            if (viewState is ViewState.Data) {
                // For views A (enabled, codes X) and B (disabled, codes Y), enabledCodes is [X]
                // and disabledCodes is [Y].
                val enabledCodes = viewState.views
                    .mapNotNull { view -> if (view.enabled) view.viewType.codes else null }
                val disabledCodes = viewState.views
                    .mapNotNull { view -> if (!view.enabled) view.viewType.codes else null }
                tracker.trackViewsShown(enabledCodes, disabledCodes)
            }
        }
    }

    fun onEvent(event: ViewAction) {
        launchInViewModelScope {
            when (event) {
                is ViewAction.Back -> {
                    mutableSignal.emit(Unit)
                }
                is ViewAction.SelectView -> {
                    // This is tracked before any emit, so it is recorded even if nothing collects
                    // the flows below.
                    tracker.trackViewContinue(event.view.codes)
                    // Emitted before SelectRoomFloor; with no buffer, emit suspends until current
                    // collectors receive it, so they see the room first.
                    mutableRoomSelected.emit(event.view)
                    mutableMessages.emit(SelectRoomRoute.SelectRoomFloor)
                }
                is ViewAction.RoomInfo -> {
                    mutableMessages.emit(SelectRoomRoute.SelectRoomInfo)
                }
            }
        }
    }

}
