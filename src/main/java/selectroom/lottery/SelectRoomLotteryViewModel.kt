/*
 * Drives a room-lottery screen. initialize stores the floor data, asks the mapper to pick rooms
 * and publishes the mapped display. Spin events then choose a random room from that list and
 * re-render with it selected. Continue sends the chosen room number to the updater: success emits
 * the number as a message plus a SELECT_ROOM step, and failure emits an error display whose retry
 * re-confirms the current selection. Dismiss emits a Unit event, and initialize must run before
 * Continue or Spin can do anything.
 */
package selectroom.lottery

import androidx.lifecycle.ViewModel
import app.analytics.roomselection.RoomSelectionTracker
import app.checkin3.RoomNumberUpdater
import app.common.extension.onFailureAsync
import app.common.extension.onSuccessAsync
import app.common.result.ApiException
import app.domain.hotel.HotelRoom
import app.selectroom.lottery.SelectRoomLotteryDisplayMapper
import app.ui.extensions.launchInViewModelScope
import com.ralretia.app.presentation.ui.checkin_flow.model.IxmeRenStep
import demo.RoomRouletteDemo
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import selectroom.lottery.model.ButtonAction
import selectroom.lottery.model.SelectRoomLotteryDisplay
import uistate.FloorUiState

class SelectRoomLotteryViewModel(
    private val mapper: SelectRoomLotteryDisplayMapper,
    private val assignRoom: RoomNumberUpdater,
    private val tracker: RoomSelectionTracker
) : ViewModel() {
    /**
     * Set by initialize and read by confirmRoom for the reservation identifier; while null,
     * confirmation sends nothing.
     */
    private var lotteryData: FloorUiState? = null
    private var selectedRoom: HotelRoom? = null
    private var busy = false
    /**
     * Holds the demo display until the coroutine in initialize emits the mapped rooms.
     */
    private val mutableUiState = MutableStateFlow<SelectRoomLotteryDisplay>(RoomRouletteDemo.createDisplay())

    val uiState: StateFlow<SelectRoomLotteryDisplay> = mutableUiState

    /**
     * These flows have no replay, so an event emitted while nothing collects it is lost.
     */
    private val mutableUnitEvents = MutableSharedFlow<Unit>()
    val unitEvents: SharedFlow<Unit> = mutableUnitEvents.asSharedFlow()

    private val mutableMessageEvents = MutableSharedFlow<String>()
    val messageEvents: SharedFlow<String> = mutableMessageEvents.asSharedFlow()

    private val mutableStepEvents = MutableSharedFlow<IxmeRenStep>()
    val stepEvents: SharedFlow<IxmeRenStep> = mutableStepEvents.asSharedFlow()

    /**
     * Written inside the launched coroutine, so it stays empty for a moment after initialize
     * returns.
     */
    private var rooms = listOf<HotelRoom>()

    fun initialize(data: FloorUiState) {
        lotteryData = data
        tracker.trackRandomizerOpened()
        launchInViewModelScope {
            rooms = mapper.pickRooms(data)
            val newState = mapper.map(rooms)
            mutableUiState.emit(newState)
        }
    }

    fun onEvent(event: ButtonAction) {
        launchInViewModelScope {
            when (event) {
                is ButtonAction.Spin -> {
                    // Checked before tracking, so spins inside the six-second window are neither
                    // tracked nor applied.
                    if (busy) return@launchInViewModelScope
                    tracker.trackRouletteSpin(event.shouldSpin)
                    // A spin is ignored while rooms is empty, and rooms stays empty until the
                    // coroutine started by initialize has finished.
                    selectedRoom = rooms.randomOrNull() ?: return@launchInViewModelScope
                    // Maps the same room list again, now with the chosen room, so the display
                    // marks the pick.
                    mutableUiState.emit(mapper.map(rooms, selectedRoom))
                    // Ignore further spin events for six seconds after a spin
                    busy = true
                    delay(6000)
                    busy = false
                }
                is ButtonAction.Continue -> {
                    // Continue before any successful spin does nothing.
                    selectedRoom?.let {
                        tracker.trackRouletteContinue(it.number)
                        confirmRoom(it)
                    }
                }

                is ButtonAction.Dismiss -> mutableUnitEvents.emit(Unit)
            }
        }
    }

    private fun confirmRoom(room: HotelRoom) {
        launchInViewModelScope {
            // The loading flag changes only if the current state is a LoadedUiState.
            setLoading(true)
            val floorUiState = lotteryData ?: return@launchInViewModelScope Unit
            val id = floorUiState.reservation.reservation.identifier
            assignRoom.updateRoomNumber(id, room.number)
                .onSuccessAsync {
                    tracker.trackRoomAssigned(id, room.number)
                    mutableMessageEvents.emit(room.number)
                    mutableStepEvents.emit(IxmeRenStep.SELECT_ROOM)
                }.onFailureAsync {
                    // For failures that are not an ApiException, both description and code are
                    // null.
                    val description = (it as? ApiException)?.description
                    val code = (it as? ApiException)?.code
                    tracker.trackRoomAssignFailed(id, room.number, description, code)
                    // The retry reads selectedRoom when it is invoked, so a spin made after the
                    // failure changes which room is retried.
                    val failedState = mapper.mapError(it) { selectedRoom?.let(::confirmRoom) }
                    mutableUiState.emit(failedState)
                }
        }
    }

    private fun setLoading(loading: Boolean) {
        launchInViewModelScope {
            // Runs in its own coroutine and reads the state as it is when that coroutine starts.
            val state = mutableUiState.value
            // Only a LoadedUiState carries the continue button; any other state is left unchanged.
            if (state is SelectRoomLotteryDisplay.LoadedUiState) {
                val loadedState = state.copy(continueButton = state.continueButton.copy(loading = loading))
                mutableUiState.emit(loadedState)
            }
        }
    }

    companion object {}
}
