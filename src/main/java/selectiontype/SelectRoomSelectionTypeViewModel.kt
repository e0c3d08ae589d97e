/*
 * Drives the screen where the guest picks how a room is chosen: a random room, by view, or by
 * lottery. `init` stores the floor data and maps it into `state`. `onEvent` updates the radio
 * buttons, emits routes for the view and lottery choices, and signals a refresh on back. Confirm
 * sends the selected radio's wrapped event back through `onEvent`. For random, `loadPendingData`
 * assigns a room, then emits the room number and a navigation step, or maps the failure into an
 * error state with a retry.
 */
package selectiontype

import androidx.lifecycle.ViewModel
import app.analytics.roomselection.RoomSelectionTracker
import app.checkin.mapper.SelectRoomSelectionTypeDisplayMapper as SelectRoomDisplayMapper
import app.checkin3.RoomNumberUpdater
import app.common.extension.onFailureAsync
import app.common.extension.onSuccessAsync
import app.common.result.ApiException
import app.navigation.selectroom.SelectRoomRoute
import app.ui.extensions.launchInViewModelScope
import com.ralretia.app.presentation.ui.checkin_flow.model.IxmeRenStep
import roomstate.SelectRoomStateFactory
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import selectroom2.SelectRoomEvent
import selectroom2.SelectRoomState
import uistate.FloorUiState

class SelectRoomSelectionTypeViewModel(
    private val mapper: SelectRoomDisplayMapper,
    private val assignRoom: RoomNumberUpdater,
    private val tracker: RoomSelectionTracker,
) : ViewModel() {

    /**
     * Stays in the loading state until `init` or `onError` emits a mapped state.
     */
    private val mutableState = MutableStateFlow<SelectRoomState>(SelectRoomStateFactory.loading())
    val state: StateFlow<SelectRoomState> = mutableState

    private val mutableEvents = MutableSharedFlow<SelectRoomRoute>()
    val events: SharedFlow<SelectRoomRoute> = mutableEvents.asSharedFlow()

    private val mutableRefresh = MutableSharedFlow<Unit>()
    val refresh: SharedFlow<Unit> = mutableRefresh.asSharedFlow()

    private val mutableMessage = MutableSharedFlow<String>()
    val message: SharedFlow<String> = mutableMessage.asSharedFlow()

    private val mutableNavigation = MutableSharedFlow<IxmeRenStep>()
    val navigation: SharedFlow<IxmeRenStep> = mutableNavigation.asSharedFlow()

    /**
     * Set only by `init`; until then `loadPendingData` does nothing, so choosing random before
     * `init` has no effect.
     */
    private var pendingData: FloorUiState? = null

    // Event wrapped by the currently selected radio button, if any.
    private val currentSelection: SelectRoomEvent?
        get() {
            val state = mutableState.value as? SelectRoomState.Data
            return (state?.radioButtons?.firstOrNull { it.selected }?.event as? SelectRoomEvent.SelectEvent)?.event
        }

    fun init(data: FloorUiState) {
        pendingData = data
        // The random and lottery options are counted as available when the room count reaches the
        // configured minimum. With 5 rooms and a minimum of 3 they are flagged as shown; with 2
        // rooms they are not. Here the flag only feeds tracking.
        val showRandom = data.rooms.size >= data.config.minimumRouletteRooms
        tracker.trackMethodsShown(
            canSkip = showRandom,
            canSelectView = true,
            canUseLottery = showRandom,
        )
        launchInViewModelScope {
            mutableState.emit(mapper.map(data))
        }
    }

    fun onError(error: Throwable) {
        launchInViewModelScope {
            mutableState.emit(mapper.mapError(error))
        }
    }

    fun onEvent(event: SelectRoomEvent) {
        launchInViewModelScope {
            when (event) {
                SelectRoomEvent.Back -> mutableRefresh.emit(Unit)

                is SelectRoomEvent.SelectEvent -> {
                    // A selection made while the state is loading or an error is ignored.
                    val current = (mutableState.value as? SelectRoomState.Data) ?: return@launchInViewModelScope
                    // Only buttons whose event equals the incoming `SelectEvent` become selected;
                    // every other button is cleared, which keeps a single choice.
                    val updated = current.radioButtons.map { button ->
                        button.copy(selected = button.event == event)
                    }
                    mutableState.emit(current.copy(radioButtons = updated))
                }

                SelectRoomEvent.Random -> loadPendingData()

                SelectRoomEvent.ConfirmEvent -> {
                    // All three flags are read from the same selection, so at most one of them is
                    // true.
                    tracker.trackMethodContinue(
                        byRandom = currentSelection is SelectRoomEvent.Random,
                        bySelect = currentSelection is SelectRoomEvent.ByView,
                        byLottery = currentSelection is SelectRoomEvent.ByLuck,
                    )
                    // Re-enters `onEvent` with the wrapped choice, which starts a new coroutine;
                    // with no selection, confirm only tracks.
                    currentSelection?.let { onEvent(it) }
                }

                SelectRoomEvent.ByView -> mutableEvents.emit(SelectRoomRoute.SelectRoomByView)
                SelectRoomEvent.ByLuck -> mutableEvents.emit(SelectRoomRoute.SelectRoomByLottery)
            }
        }
    }

    private fun loadPendingData() {
        pendingData?.let { data ->
            launchInViewModelScope {
                // `random()` throws on an empty list, so this relies on `rooms` holding at least
                // one room.
                val selected = data.rooms.random()
                // `setLoading` launches its own coroutine, so the spinner updates asynchronously,
                // not before the call below.
                setLoading(true)
                assignRoom.updateRoomNumber(data.reservation.reservation.identifier, selected.number).onSuccessAsync {
                    tracker.trackRoomAssigned(data.reservation.reservation.identifier, selected.number)
                    mutableMessage.emit(selected.number)
                    // The room number is emitted before the navigation step. Loading is reset only
                    // on success; on failure the whole state is replaced instead.
                    mutableNavigation.emit(IxmeRenStep.SELECT_ROOM)
                    setLoading(false)
                }.onFailureAsync {
                    val apiError = it as? ApiException
                    tracker.trackRoomAssignFailed(
                        reservationID = data.reservation.reservation.identifier,
                        room = selected.number,
                        message = apiError?.description,
                        code = apiError?.code,
                    )
                    // The retry calls `loadPendingData` again, which picks a new random room
                    // rather than reusing the one that failed.
                    mutableState.emit(mapper.mapError(it) { loadPendingData() })
                }
            }
        }
    }

    private fun setLoading(isLoading: Boolean) {
        launchInViewModelScope {
            (mutableState.value as? SelectRoomState.Data)?.let { state ->
                mutableState.emit(
                    state.copy(
                        secondaryButton = state.secondaryButton?.copy(isLoading = isLoading),
                        primaryButton = if (currentSelection == SelectRoomEvent.Random) {
                            state.primaryButton.copy(isLoading = isLoading)
                        } else {
                            state.primaryButton
                        },
                    ),
                )
            }
        }
    }
}
