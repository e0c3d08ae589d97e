/*
 * Drives check-in room choice for one reservation. setStatesData loads overviews once, decides
 * whether the guest has stayed at this hotel before, and posts an initial selection plus the
 * reservation with its rooms. setSelectedRoomOptions merges partial choices and, once floor and
 * features are both set, assigns a random matching room; claimRoom assigns a given number. Both
 * paths end in tryAssignRoom, which brackets the update with loading flags and posts either the
 * number or a mapped error. Room selection and claiming do nothing until state has been posted.
 */
package app.checkin.selectroom

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.checkin.RoomAssignmentListener
import roomselection.mapper.CheckinSelectRoomSelectorErrorMapper as SelectRoomErrorMapper
import selection.FeatureSelection
import app.checkin3.RoomNumberUpdater
import app.checkin4.CheckinStatesData
import app.checkin4.Reservation
import app.common.extension.onFailureAsync
import app.convenience4.HasHistoryReservation
import app.domain.hotel.Intensity
import app.logger.Logger as Logger2
import app.mobilekey.usecase.IsMobileKeyAvailable
import app.reservation.usecase2.GetReservationOverviews
import roomselection.CheckinRoomSelectorError
import app.roomusecase.GetAvailableRecentStayedRooms
import app.roomusecase.RoomMobileKeySupport
import app.tresult.getOrElse
import app.tresult.getOrNull
import app.tresult.onFailure
import app.tresult.onSuccess
import cache.CachingStrategy
import com.ralretia.app.domain.reservation.model.keep.ReservationID
import hotel.reservation.ReservationWithAvailableRooms
import kotlinx.coroutines.launch

class CheckinSelectRoomViewModel(
    private val mobileKeySupported: IsMobileKeyAvailable,
    private val roomMobileKeySupport: RoomMobileKeySupport,
    private val checkinRoomSelectionMapper: CheckinRoomSelectionMapper,
    private val assignRoom: RoomNumberUpdater,
    private val tracker: RoomAssignmentListener,
    private val getReservationOverviews: GetReservationOverviews,
    private val hasPastReservations: HasHistoryReservation,
    private val errorMapper: SelectRoomErrorMapper,
    private val getAvailableRecentStayedRooms: GetAvailableRecentStayedRooms,
) : ViewModel() {
    private val mutableState = MutableLiveData<ReservationWithAvailableRooms>()
    val state: LiveData<ReservationWithAvailableRooms> = mutableState

    private val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = mutableLoading

    private val mutableSelection = MutableLiveData<FeatureSelection>()
    val selection: LiveData<FeatureSelection> = mutableSelection

    private val mutableRoomNumber = MutableLiveData<String>()
    val roomNumber: LiveData<String> = mutableRoomNumber

    private val mutableRoomOptions = MutableLiveData<CheckinRoomSelectorError>()
    val roomOptions: LiveData<CheckinRoomSelectorError> = mutableRoomOptions

    private suspend fun selectRoom(
        floor: Intensity,
        feature: List<String>?,
    ) {
        // Without posted state there is nothing to pick from, so the call ends silently.
        val details = mutableState.value?.details ?: return
        val availableRooms = mutableState.value?.availableRooms ?: return
        // A room matches when its floor is equal and either no feature was asked and the room has
        // no view, or its view codes equal the feature list, e.g. ["A"] matches ["A"] but not
        // ["A","B"].
        val rooms = availableRooms
            .filter { it.floor == floor && (feature == null && it.view == null || it.view?.codes == feature) }

        val hasMobileKeyFeature = mobileKeySupported(details.reservation.identifier)
        // Prefer rooms that support the mobile key; otherwise pick from all matching rooms
        val selected =
            rooms
                .filter {
                    // When mobile keys are unavailable this filter yields nothing, so ifEmpty
                    // falls back to every matching room; randomOrNull returns null only if no room
                    // matched at all.
                    hasMobileKeyFeature &&
                        roomMobileKeySupport.isRoomInReservationRange(it.number, details)
                }
                .ifEmpty { rooms }
                .randomOrNull() ?: return

        tryAssignRoom(state.value?.details?.reservation?.identifier ?: return, selected.number)
    }

    private suspend fun tryAssignRoom(
        reservationId: ReservationID,
        roomNumber: String,
    ) {
        // Loading is raised before the update and cleared after every callback, whether the update
        // succeeded or failed.
        mutableLoading.postValue(true)
        assignRoom
            .updateRoomNumber(reservationId, roomNumber)
            .onSuccess {
                tracker.trackSuccess()
            }
            .onSuccess {
                // Clearing the error first stops a message from an earlier failed attempt from
                // staying on screen beside the new room number.
                mutableRoomOptions.postValue(null)
                mutableRoomNumber.postValue(roomNumber)
            }
            .onFailureAsync {
                // Failures are turned into the selector error that roomOptions exposes.
                mutableRoomOptions.postValue(errorMapper.map(it))
            }
            .onFailure {
                // Logging and failure tracking run after the error has been posted.
                Logger2.AppLogger.d(it)
                tracker.trackFailure()
            }
        mutableLoading.postValue(false)
    }

    fun setSelectedRoomOptions(selection: FeatureSelection) {
        // Throws if no selection has been posted yet, so setStatesData must have completed its
        // mapping step first.
        val previousSelection = mutableSelection.value!!
        // A null field in the incoming selection keeps the previous value, so choosing only a
        // floor keeps the earlier feature criteria.
        val roomSelection =
            selection.roomSelection ?: previousSelection.roomSelection
        val featureCriteria =
            selection.featureCriteria ?: previousSelection.featureCriteria
        val newSelection = previousSelection.copy(roomSelection, featureCriteria)
        mutableSelection.postValue(newSelection)
        // Checks the local newSelection because postValue is asynchronous and mutableSelection may
        // not hold it yet.
        if (newSelection.roomSelection != null && newSelection.featureCriteria != null) {
            viewModelScope.launch {
                selectRoom(
                    newSelection.roomSelection.floor,
                    newSelection.featureCriteria.codes,
                )
            }
        }
    }

    fun setStatesData(data: CheckinStatesData) {
        // Runs only while no state has been posted; state is posted only when availableRooms is
        // non-null, so a call without rooms can be repeated.
        if (mutableState.value == null) {
            viewModelScope.launch {
                // A failed fetch gives null here, which makes sameHotelReservations false rather
                // than aborting.
                val overviews: List<Reservation>? = getReservationOverviews.fetchOverviews(CachingStrategy.OfflineFirst)
                    .getOrNull()?.flatMap { it.reservations }

                val sameHotelReservations =
                    if (overviews != null) {
                        val reservationsForCurrentHotel =
                            overviews.filter { it.hotel.id == data.reservationDetails.reservation.hotel.id }
                        hasPastReservations.hasHistoryReservation(reservationsForCurrentHotel)
                    } else {
                        false
                    }

                // Loading starts only after the overview lookup, so that lookup is not shown as
                // loading.
                mutableLoading.postValue(true)
                mutableSelection.postValue(
                    checkinRoomSelectionMapper.map(
                        details = data.reservationDetails,
                        availableRooms = data.availableRooms,
                        sameHotelReservations = sameHotelReservations,
                    ),
                )
                // If no rooms were supplied, no state is posted and loading is still cleared by
                // the elvis branch.
                data.availableRooms?.let { rooms ->
                    val recentStayedRooms = getAvailableRecentStayedRooms(data.reservationDetails.hotelDetails.hotel.code, rooms).getOrElse { emptyList() }
                    mutableState.postValue(
                        ReservationWithAvailableRooms(
                            details = data.reservationDetails,
                            availableRooms = rooms,
                            previousStayedRooms = recentStayedRooms,
                        ),
                    )
                    mutableLoading.postValue(false)
                } ?: mutableLoading.postValue(false)
            }
        }
    }

    /**
     * Assigns the given room directly, skipping the floor and feature matching; it is ignored if
     * state has not been posted yet.
     */
    fun claimRoom(room: String) {
        viewModelScope.launch {
            tryAssignRoom(state.value?.details?.reservation?.identifier ?: return@launch, room)
        }
    }
}
