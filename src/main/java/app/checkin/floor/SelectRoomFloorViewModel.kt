/*
 * A view model for choosing a floor during check-in. `initialize` stores the floor data and
 * publishes its mapped state, and `onEvent` turns UI events into state updates or one-shot
 * emissions on the shared flows. Selecting a floor records it and remaps the state for that floor.
 * Confirming picks a random matching room on that floor and asks `RoomNumberUpdater` to assign it.
 * `initialize` must run first: without the stored data, selection emits no state and confirmation
 * reports that no room was found.
 */
package app.checkin.floor

import androidx.lifecycle.ViewModel
import app.analytics.roomselection.RoomSelectionTracker
import app.checkin.floor2.SelectRoomFloorDisplayMapper as SelectRoomFloorMapper
import app.checkin3.RoomNumberUpdater
import app.common.extension.onFailureAsync
import app.common.extension.onSuccessAsync
import app.common.result.ApiException
import app.navigation.selectroom.SelectRoomRoute
import app.roomfloor.SelectRoomFloorEvent
import app.roomfloor.SelectRoomFloorState
import app.ui.extensions.launchInViewModelScope
import uistate.FloorUiState
import com.ralretia.app.presentation.ui.checkin_flow.model.IxmeRenStep
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow

class SelectRoomFloorViewModel(
    private val mapper: SelectRoomFloorMapper,
    private val assignRoom: RoomNumberUpdater,
    private val tracker: RoomSelectionTracker
) : ViewModel() {

    private var floorData: FloorUiState? = null
    /**
     * Holds the floor number from the last `SelectFloor` event, not a room number, and
     * `ConfirmFloor` does nothing while it is null.
     */
    private var selectedRoom: Int? = null

    private val _stateFlow = MutableStateFlow(SelectRoomFloorState.initial())
    val state: StateFlow<SelectRoomFloorState> = _stateFlow

    /**
     * These shared flows have no replay, so a value emitted while nothing collects is dropped
     * rather than delivered later.
     */
    private val _backFlow = MutableSharedFlow<Unit>()
    val backFlow = _backFlow.asSharedFlow()

    private val _effectFlow = MutableSharedFlow<SelectRoomRoute>()
    val effectFlow = _effectFlow.asSharedFlow()

    private val _roomNumberFlow = MutableSharedFlow<String>()
    val roomNumberFlow = _roomNumberFlow.asSharedFlow()

    private val _stepFlow = MutableSharedFlow<IxmeRenStep>()
    val stepFlow = _stepFlow.asSharedFlow()

    fun initialize(data: FloorUiState) {
        floorData = data
        tracker.trackFloorSelectionOpened()
        launchInViewModelScope {
            _stateFlow.emit(mapper.map(data))
        }
    }

    fun onEvent(event: SelectRoomFloorEvent) {
        launchInViewModelScope {
            when(event) {
                is SelectRoomFloorEvent.SelectFloor -> {
                    selectedRoom = event.floor
                    // `selectedRoom` is already set even when the missing floor data makes this
                    // return without emitting.
                    _stateFlow.emit(mapper.map(floorData ?: return@launchInViewModelScope, event.floor))
                }
                is SelectRoomFloorEvent.ConfirmFloor -> {
                    selectedRoom?.let {
                        tracker.trackFloorContinue(it.toString())
                        determineRoom(it)
                    }
                }
                is SelectRoomFloorEvent.RoomInfo -> {
                    _effectFlow.emit(SelectRoomRoute.SelectRoomInfo)
                }
                is SelectRoomFloorEvent.RoomOptions -> {
                    _effectFlow.emit(SelectRoomRoute.SelectRoomOptions)
                }
                is SelectRoomFloorEvent.Back -> {
                    _backFlow.emit(Unit)
                }
            }
        }
    }

    /**
     * A room qualifies when its number starts with the floor digits, its view codes contain every
     * selected view code, and its attributes contain every filter. A room with a null view never
     * qualifies. Because the test is a prefix, floor 1 matches both "105" and "1204". One match is
     * then chosen at random.
     */
    private fun determineRoom(floor: Int) {
        // Search through rooms fulfilling the requirements
        val randomRoom = floorData?.rooms?.filter { room ->
            room.number.startsWith(floor.toString()) &&
                    (room.view?.codes?.containsAll(floorData?.selectedView?.codes ?: emptyList())
                        ?: false)
                    && room.attributes.containsAll(floorData?.filters ?: emptySet())
        }?.randomOrNull()

        if (randomRoom != null) {
            launchInViewModelScope {
                setLoading(true)
                val checkinData = floorData ?: return@launchInViewModelScope
                val reservationId = checkinData.reservation.reservation.identifier
                assignRoom.updateRoomNumber(reservationId, randomRoom.number)
                    .onSuccessAsync {
                        tracker.trackRoomAssigned(reservationId, randomRoom.number)
                        _roomNumberFlow.emit(randomRoom.number)
                        // The room number is emitted before the step, so collectors see the number
                        // first.
                        _stepFlow.emit(IxmeRenStep.SELECT_ROOM)
                    }.onFailureAsync { e ->
                        val error = e as? ApiException
                        tracker.trackRoomAssignFailed(
                            reservationId,
                            randomRoom.number,
                            error?.description,
                            error?.code
                        )
                        // The retry re-runs the whole search, so it may pick a different random
                        // room on the same floor.
                        _stateFlow.emit(mapper.mapError(e, onPrimaryButtonClicked = { determineRoom(floor) }))
                    }
            }
        } else {
            launchInViewModelScope {
                // No retry action is passed here, unlike the assignment-failure case.
                _stateFlow.emit(mapper.mapError(Throwable("No room found for floor $floor")))
            }
        }
    }

    private fun setLoading(loading: Boolean) {
        launchInViewModelScope {
            // Only a `Data` state carries a confirm button, so for any other state the loading
            // flag is left unchanged.
            val currentState = _stateFlow.value as? SelectRoomFloorState.Data ?: return@launchInViewModelScope
            _stateFlow.emit(currentState.copy(confirmButton = currentState.confirmButton.copy(isLoading = loading)))
        }
    }
}
