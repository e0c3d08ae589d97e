/*
 * Runs a check-in sheet that suggests one room and assigns it when the guest accepts. showDialog
 * must run first: it stores the check-in data, shows a loading state and loads the free rooms. It
 * prefers a room recommended from the previous reservation at the same hotel, falls back to a
 * random free room, and then shows the mapped suggestion. onEvent handles Accept, Close and
 * Decline, and Accept confirms the stored suggestion. Results leave through one state flow and
 * four shared flows.
 */
package app.checkin.roomselection

import androidx.lifecycle.ViewModel
import app.checkin.CheckinTracking
import app.checkin.RoomAssignmentListener
import app.checkin.roomselection2.SheetEvent
import app.checkin.roomselection2.SheetState
import app.checkin3.RoomNumberUpdater
import app.common.extension.onFailureAsync
import app.common.extension.onSuccessAsync
import app.domain.hotel.HotelRoom
import app.reservation.usecase2.GetPreviousReservation
import app.reservation.usecase2.GetRecommendedRoom
import app.roomusecase.GetRoomsForReservation
import app.checkin4.CheckinStatesData
import app.checkin4.RecommendedHotelRoom
import app.checkin4.RecommendedRoomReason
import app.tresult.getOrNull
import app.tresult.onFailure
import app.tresult.onSuccess
import app.ui.extensions.launchInViewModelScope
import checkin.selectroom.mapper.ReturnCheckinRoomSelectionSheetDisplayMapper
import com.ralretia.app.presentation.ui.checkin_flow.model.IxmeRenStep
import roomsheet.SheetStateFactory
import app.checkin.error.ErrorToast as CheckInError
import roomdisplay.RoomDisplayUpdater
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import app.logger.Logger as Logger2

class ReturnCheckinRoomSelectionViewModel(
    private val displayMapper: ReturnCheckinRoomSelectionSheetDisplayMapper,
    private val getAvailableRooms: GetRoomsForReservation,
    private val getRecommendedRoom: GetRecommendedRoom,
    private val getPreviousReservation: GetPreviousReservation,
    private val assignRoom: RoomNumberUpdater,
    private val displayUpdater: RoomDisplayUpdater,
    private val checkinTracker: CheckinTracking,
    private val clainRoomTracker: RoomAssignmentListener,
) : ViewModel() {
    /**
     * Starts Hidden. Every path that ends the flow, whether by close, decline, no room or success,
     * sets it back to Hidden.
     */
    private val mutableUiState = MutableStateFlow<SheetState>(SheetState.Hidden)
    val uiState: StateFlow<SheetState> = mutableUiState

    /**
     * These shared flows have no replay or buffer, so a value emitted while nothing collects is
     * dropped.
     */
    private val mutableDismissed = MutableSharedFlow<Unit>()
    val dismissed = mutableDismissed.asSharedFlow()

    private val mutableMessages = MutableSharedFlow<String>()
    val messages = mutableMessages.asSharedFlow()

    private val mutableSteps = MutableSharedFlow<IxmeRenStep>()
    val steps = mutableSteps.asSharedFlow()

    private val mutableResults = MutableSharedFlow<CheckInError>()
    val results = mutableResults.asSharedFlow()

    /**
     * Set only after a successful load and kept until the next load replaces it. Accept and
     * Decline read it.
     */
    private var recommendation: RecommendedHotelRoom? = null

    /**
     * Kept so confirmRoom can reach the reservation identifier and can reload the sheet after a
     * failed assignment.
     */
    private var statesData: CheckinStatesData? = null
    fun onEvent(event: SheetEvent) {
        launchInViewModelScope {
            when (event) {
                is SheetEvent.Accept -> recommendation?.let {
                    checkinTracker.trackAcceptRoom(it.reason)
                    confirmRoom(it.room)
                }

                is SheetEvent.Close -> mutableUiState.emit(SheetState.Hidden)
                is SheetEvent.Decline -> {
                    // Decline is tracked only when a suggestion exists, but dismissed and Hidden
                    // are always emitted.
                    recommendation?.let {
                        checkinTracker.trackDeclineRoom(it.reason)
                    }
                    mutableDismissed.emit(Unit)
                    mutableUiState.emit(SheetState.Hidden)
                }
            }
        }
    }

    fun showDialog(statesData: CheckinStatesData) {
        this.statesData = statesData
        launchInViewModelScope {
            mutableUiState.emit(SheetStateFactory.loading())
            // A failed lookup of the previous reservation counts as no previous stay, and the flow
            // goes on to the random fallback.
            val lastReservation = getPreviousReservation(statesData.reservationDetails.hotelDetails.hotel.id).getOrNull()
            getAvailableRooms(statesData.reservationDetails)
                .onSuccessAsync { availableRooms ->
                    // Without a previous stay or a recommendation, a random available room is suggested
                    val roomRecommendation = lastReservation?.let {
                        // If this recommendation fails or yields null, the elvis chain falls
                        // through to a random room. With an empty room list, randomOrNull also
                        // gives null, so the return hides the sheet with the notice.
                        getRecommendedRoom.recommend(availableRooms, it).getOrNull()
                    } ?: availableRooms.randomOrNull()?.let { RecommendedHotelRoom(it, RecommendedRoomReason.RANDOM) }
                        ?: return@onSuccessAsync hideWithNoRoomNotice()
                    recommendation = roomRecommendation
                    checkinTracker.trackSuggestedRoom(roomRecommendation.reason)
                    mutableUiState.emit(displayMapper.map(roomRecommendation))
            }
                .onFailureAsync {
                    hideWithNoRoomNotice()
            }
        }
    }

    /** Closes the sheet with the no-room notice, when the lookup fails or finds no free room. */
    private suspend fun hideWithNoRoomNotice() {
        mutableResults.emit(displayMapper.getError())
        mutableUiState.emit(SheetState.Hidden)
    }

    private fun confirmRoom(room: HotelRoom) {
        launchInViewModelScope {
            // The sheet state is updated before the assignment call.
            mutableUiState.emit(displayUpdater.updateState(mutableUiState.value, true))
            statesData?.let {
                // If statesData is null, only the state update above happens.
                assignRoom.updateRoomNumber(it.reservationDetails.reservation.identifier, room.number)
                    .onSuccess {
                        clainRoomTracker.trackSuccess()
                    }
                    .onSuccessAsync {
                        // On success, the assigned room number is emitted, then the SELECT_ROOM
                        // step, then the sheet is hidden.
                        mutableMessages.emit(room.number)
                        mutableSteps.emit(IxmeRenStep.SELECT_ROOM)
                        mutableUiState.emit(SheetState.Hidden)
                    }
                    .onFailure {
                        Logger2.AppLogger.error(it)
                        clainRoomTracker.trackFailure()
                    }
                    .onFailureAsync {
                        mutableResults.emit(displayMapper.getError())
                        // After the error is emitted, showDialog reruns with the stored data. This
                        // reloads the rooms and may suggest a different room, because the fallback
                        // is random.
                        this@ReturnCheckinRoomSelectionViewModel.statesData?.let {
                            showDialog(it)
                        }
                    }
            }

        }
    }
}
