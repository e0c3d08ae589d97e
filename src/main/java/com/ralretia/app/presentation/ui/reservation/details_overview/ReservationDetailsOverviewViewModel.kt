/*
 * Turns reservation and check-in data into a list of overview display items for a reservation
 * details screen, and runs the screen's check-in, cancellation, location and notification actions.
 * Data enters through onCheckinDataChanged and onReservationDataChanged, which either repost the
 * current list or call onNewData to map a fresh one. Actions temporarily mark the header or cancel
 * item as loading by copying it into the list, call a use case, then publish results as LiveData
 * events or through the check-in shared flow. The cached reservation, check-in data, shouldReload
 * flag and stored cancellation fee link the data callbacks to the cancel and check-in actions, so
 * a cancellation only reaches the fee event after cancel info has been loaded.
 */
package com.ralretia.app.presentation.ui.reservation.details_overview

import livedata.SingleLiveEvent
import android.app.Activity
import android.content.Context
import android.location.LocationManager
import androidx.core.location.LocationManagerCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.checkin.flow.ReservationData
import app.checkin3.CanStartCheckin
import app.checkin3.CanStartCheckin.CheckinAvailability.*
import app.checkin4.Reservation.ReservationStatus
import app.checkin4.ReservationDetailedBalance
import app.checkin4.ReservationDetails
import app.checkin4.CheckinStatesData
import app.checkin.overview.CheckinOverviewNotificationEnabledErrorProvider as NotificationEnabledErrorProvider
import app.checkin.overview.CheckinOverviewNotificationPermissionDataProvider as NotificationPermissionDataProvider
import app.checkin.overview.CheckinOverviewPullRefreshDisplayProvider as PullRefreshDisplayProvider
import app.common.extension.onFinished
import app.common.extension.onSuccessAsync
import app.common.extension.replaceWhere
import app.details.overview.CheckinDisabledDisplayMapper
import app.details.overview.NoLocationDisplayMapper
import app.details.overview.ReservationDetailsOverviewMapper
import app.details.overview.RoomNotVciDisplayMapper
import app.details.overview.ToFarDisplayMapper
import app.errors.translation.ErrorToastPair
import app.permission.sheet.BottomSheetRequestPermissionData
import app.permission2.PermissionsManager
import app.reservation.overview.CancelDisplay
import app.reservation.overview.HeaderDisplay
import app.reservation.overview.OverviewDisplay
import app.reservation.overview.ReservationToastDisplay
import app.reservation.usecase2.CancelReservation
import app.reservation.usecase2.ClearReservations
import app.reservation.usecase2.GetCancellationInfo
import app.reservation.usecase2.IsReservationCancelled
import app.tresult.TResult
import app.tresult.getOrNull
import analytics4.AnalyticsListener
import checkin.cancelDialog.CheckinOverviewCancelDialogDisplay
import checkin.permission.CheckinOverviewCancelDialogDisplayMapper as CancelDialogDisplayMapper
import checkin.permission.CheckinPermissionDialogDisplayMapper
import com.ralretia.app.presentation.ui.checkin_flow.model.IxmeRenStep
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import reservation.checkin.analytics.toCheckinState
import com.ralretia.app.common_presentation.ui.components.refresh.model.RefreshDisplay

class ReservationDetailsOverviewViewModel(
    private val displayMapper: ReservationDetailsOverviewMapper,
    private val refreshDisplayProvider: PullRefreshDisplayProvider,

    private val clearReservationCache: ClearReservations,
    private val permissionDialogDisplayMapper: CheckinPermissionDialogDisplayMapper,
    private val bottomSheetDataProvider: NotificationPermissionDataProvider,
    private val getCancelInfo: GetCancellationInfo,
    private val cancelDialogDisplayMapper: CancelDialogDisplayMapper,
    private val cancelReservation: CancelReservation,
    private val isReservationCancelled: IsReservationCancelled,
    private val notificationEnabledErrorProvider: NotificationEnabledErrorProvider,
    private val canStartCheckin: CanStartCheckin,
    private val activity: Activity,
    private val permissionProvider: PermissionsManager,
    private val reservationDetailsOverviewNoLocationDisplayMapper: NoLocationDisplayMapper,
    private val reservationDetailsOverviewToFarDisplayMapper: ToFarDisplayMapper,
    private val reservationDetailsOverviewRoomNotVCIDisplayMapper: RoomNotVciDisplayMapper,
    private val reservationDetailsOverviewHotelCheckinDisabledDisplayMapper: CheckinDisabledDisplayMapper,
    private val tracker: AnalyticsListener
) : ViewModel() {

    /**
     * Holds the rendered overview items; onNewData posts null when a reload is pending so the
     * screen empties before fresh data arrives.
     */
    private val _overviews = MutableLiveData<List<OverviewDisplay>>()
    val overviews: LiveData<List<OverviewDisplay>> get() = _overviews

    /**
     * Provided once when empty and reset to null on reload, so the next successful mapping
     * provides it again.
     */
    private val _refresh = MutableLiveData<RefreshDisplay>()
    val refresh: LiveData<RefreshDisplay> get() = _refresh

    private val _errorToast = SingleLiveEvent<ErrorToastPair>()
    val errorToasts: LiveData<ErrorToastPair> get() = _errorToast

    private val _reservationToasts = SingleLiveEvent<ReservationToastDisplay>()
    val reservationToasts: LiveData<ReservationToastDisplay> get() = _reservationToasts

    private val _ixmeRenSteps = SingleLiveEvent<IxmeRenStep>()
    val ixmeRenSteps: LiveData<IxmeRenStep> get() = _ixmeRenSteps

    private val _isRefreshing = SingleLiveEvent<Boolean>()
    val isRefreshing: LiveData<Boolean> get() = _isRefreshing

    private val _isLoading = SingleLiveEvent<Boolean>()
    val isLoading: LiveData<Boolean> get() = _isLoading

    private val _checkinNavigation = SingleLiveEvent<Unit>()
    val checkinNavigation: LiveData<Unit> get() = _checkinNavigation

    /**
     * Created with no replay or extra buffer, so emit waits for active collectors and a value
     * emitted while none are subscribed is lost.
     */
    private val _checkinStates = MutableSharedFlow<CheckinStatesData>()
    val checkinStates: SharedFlow<CheckinStatesData> = _checkinStates.asSharedFlow()

    private val _locationLoading = SingleLiveEvent<Boolean>()
    val locationLoading: LiveData<Boolean> get() = _locationLoading

    private val _bottomSheetRequest = SingleLiveEvent<BottomSheetRequestPermissionData>()
    val bottomSheetRequest: LiveData<BottomSheetRequestPermissionData> get() = _bottomSheetRequest

    private val _cancelDialog = SingleLiveEvent<CheckinOverviewCancelDialogDisplay>()
    val cancelDialog: LiveData<CheckinOverviewCancelDialogDisplay> get() = _cancelDialog

    private val _cancellationFee = SingleLiveEvent<Double>()
    val cancellationFee: LiveData<Double> get() = _cancellationFee

    private val _overviewLoading = SingleLiveEvent<Boolean>()
    val overviewLoading: LiveData<Boolean> get() = _overviewLoading

    /**
     * Last values seen by onReservationDataChanged; used to skip remapping identical data, and the
     * reservation is also what the cancel actions operate on.
     */
    private var reservation: ReservationDetails? = null
    private var balance: ReservationDetailedBalance? = null

    /**
     * Set by cancelBooking and markForReload, and consumed by the next onNewData, which clears the
     * screen instead of mapping.
     */
    private var shouldReload = false
    private var checkinData: CheckinStatesData? = null
    /**
     * Filled by loadCancelInfo; cancelBooking posts it only after the cancellation is confirmed,
     * so nothing is posted if cancel info never loaded.
     */
    private var cancellationFeeAmount: Double? = null

    /**
     * Lets onNewData cancel an unfinished mapping, so an older, slower mapping cannot post its
     * items over a newer one.
     */
    private var newDataJob: Job? = null

    /**
     * Queried from the system location service on every read, so it reflects the current device
     * setting.
     */
    private val isLocationEnabled: Boolean
        get() {
            val manager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            return LocationManagerCompat.isLocationEnabled(manager)
        }

    private fun onNewData(
        data: ReservationData,
        checkinData: CheckinStatesData?
    ) {
        newDataJob?.cancel()
        newDataJob = viewModelScope.launch {
            // A pending reload discards this data: the list and refresh display are cleared and
            // refreshing is signalled. Example: after cancelBooking sets the flag, the next
            // check-in callback, even with identical data, lands here and resets the flag so the
            // following call maps normally.
            if (shouldReload) {
                shouldReload = false
                _overviews.postValue(null)
                _refresh.postValue(null)
                _isRefreshing.postValue(true)
                return@launch
            }

            val overviewItems = displayMapper.map(
                details = data.reservation,
                balance = data.balance,
                invoiceAddress = data.invoiceAddress,
                data = checkinData
            )

            // Analytics are sent only when the mapped list contains a header whose stateAnalytics
            // is non-null.
            val headerDisplay = overviewItems.find { it is HeaderDisplay } as? HeaderDisplay
            val headerState = headerDisplay?.stateAnalytics
            if (headerState != null)
                tracker.reservationDetails(headerState)

            _overviews.postValue(overviewItems)
            _overviewLoading.postValue(false)
            _isLoading.postValue(false)


            // The refresh display is provided only when none is set, as on the first load or after
            // a reload cleared it.
            if (_refresh.value == null)
                _refresh.postValue(refreshDisplayProvider.provide())
        }
    }

    /**
     * Sends the user to location settings when device location is off; otherwise posts a
     * permission sheet built from whether location access is already granted.
     */
    private fun requestLocation() {
        _locationLoading.postValue(true)
        viewModelScope.launch {
            if (!isLocationEnabled)
                _ixmeRenSteps.postValue(IxmeRenStep.LOCATION_SETTINGS)
            else {
                val hasPermission = permissionProvider.hasLocationAccess(activity)
                _bottomSheetRequest.postValue(permissionDialogDisplayMapper.map(hasPermission))
            }
        }
    }

    // Polls every few seconds until the reservation is reported as cancelled.
    private suspend fun waitForCancellation(): TResult<Unit> {
        delay(4_000)
        // Fails only when no reservation is cached at check time; a false or failed check recurses
        // after another 4-second delay.
        val id = reservation?.reservation?.identifier ?: return TResult.failure(NullPointerException())

        val cancelled = isReservationCancelled.isCancelled(id)

        // getOrNull() == true treats both a failed lookup and a false answer as "not yet
        // cancelled".
        return if (cancelled.getOrNull() == true)
            TResult.success(Unit)
        else
            waitForCancellation()
    }

    /**
     * Order matters: the cache is cleared and shouldReload set before polling, so data arriving
     * during the wait empties the screen; the fee from loadCancelInfo is posted only once polling
     * succeeds. Does nothing without a cached reservation.
     */
    fun cancelBooking() {
        viewModelScope.launch {
            val reservation = reservation ?: return@launch
            val result = cancelReservation.cancel(reservation)

            result.onSuccessAsync {
                clearReservationCache.clear()
                shouldReload = true

                val done = waitForCancellation()
                done.onSuccessAsync {
                    cancellationFeeAmount?.let { _cancellationFee.postValue(it) }
                }
            }
        }
    }

    /**
     * Shows a loading state on the header item, then asks canStartCheckin using the latest
     * check-in data and dispatches on the result. isNotificationsEnabled is passed through
     * unchanged, null by default.
     */
    fun updateOverviewCheckinAllowed(isNotificationsEnabled: Boolean? = null) {
        _overviews.value?.let { overviews ->
            var currentOverviews = overviews
            overviews.find { it is HeaderDisplay }?.let {
                val updated = overviews.toMutableList().replaceWhere(
                    newValue = (it as HeaderDisplay).copy(primaryLoading = true),
                    block = { it is HeaderDisplay }
                )
                // A null from replaceWhere keeps the original list, which is still reposted.
                if (updated != null) currentOverviews = updated
            }
            _overviews.postValue(currentOverviews)
        }

        viewModelScope.launch {
            // Without check-in data there is nothing to evaluate, so only the header loading is
            // cleared.
            val checkinData = checkinData ?: return@launch clearHeaderLoading()

            val availability = canStartCheckin.canStartCheckin(checkinData.reservationDetails, isNotificationsEnabled)

            when (availability) {
                AVAILABLE_ASSIGNED_ROOM,
                AVAILABLE_ANYWHERE_NO_LOCATION,
                AVAILABLE_WIFI,
                AVAILABLE_ANYWHERE_NOT_NEAR,
                AVAILABLE_IN_HOTEL,
                AVAILABLE_NEAR_HOTEL -> {
                    tracker.checkinAllowed(checkinData.toCheckinState(availability))

                    // Check-in data goes to the shared flow when a previous reservation exists and
                    // the room is not already assigned; otherwise navigation starts. Example:
                    // AVAILABLE_WIFI with a previous reservation emits, while
                    // AVAILABLE_ASSIGNED_ROOM always navigates.
                    if (checkinData.previousReservation != null
                        && availability != AVAILABLE_ASSIGNED_ROOM
                    ) _checkinStates.emit(checkinData)
                    else {
                        _checkinNavigation.postValue(Unit)
                    }
                }
                ASK_LOCATION_PERMISSION -> {
                    // No analytics on this path; requestLocation launches its own coroutine, so
                    // the header loading below clears without waiting for it.
                    requestLocation()
                }
                NOT_AVAILABLE_NO_LOCATION -> {
                    tracker.checkinDisallowed(checkinData.toCheckinState(availability))
                    _reservationToasts.postValue(reservationDetailsOverviewNoLocationDisplayMapper.provide())
                }
                NOT_AVAILABLE_LOCATION_TO_FAR -> {
                    tracker.checkinDisallowed(checkinData.toCheckinState(availability))
                    _reservationToasts.postValue(reservationDetailsOverviewToFarDisplayMapper.provide())
                }
                // Both room cases share the same toast and analytics call.
                NOT_AVAILABLE_NO_ROOMS,
                NOT_AVAILABLE_ROOM_NOT_VCI -> {
                    tracker.checkinDisallowed(checkinData.toCheckinState(availability))
                    _reservationToasts.postValue(reservationDetailsOverviewRoomNotVCIDisplayMapper.provide())
                }
                NOT_AVAILABLE_HOTEL_CHECKIN_DISABLED -> {
                    tracker.checkinDisallowed(checkinData.toCheckinState(availability))
                    _reservationToasts.postValue(reservationDetailsOverviewHotelCheckinDisabledDisplayMapper.provide())
                }
                else -> {}
            }

            // Reached after every branch, including availability values with no handling, so the
            // header spinner is always turned off.
            clearHeaderLoading()
        }
    }

    /**
     * Mirror of the loading step in updateOverviewCheckinAllowed, setting primaryLoading back to
     * false on the header item.
     */
    private fun clearHeaderLoading() {
        _overviews.value?.let { overviews ->
            var currentOverviews = overviews
            overviews.find { it is HeaderDisplay }?.let {
                val updated = overviews.toMutableList().replaceWhere(
                    (it as HeaderDisplay).copy(primaryLoading = false),
                    block = { it is HeaderDisplay }
                )
                if (updated != null) currentOverviews = updated
            }
            _overviews.postValue(currentOverviews)
        }
    }

    /**
     * Marks the cancel item as loading, fetches cancellation info for the cached reservation and,
     * on success, shows the cancel dialog; the onFinished block afterwards turns the item's
     * loading flag off.
     */
    fun loadCancelInfo() {
        _overviews.value?.let { overviews ->
            var currentOverviews = overviews
            overviews.find { it is CancelDisplay }?.let {
                val updated = overviews.toMutableList().replaceWhere(
                    (it as CancelDisplay).copy(isLoading = true),
                    block = { it is CancelDisplay }
                )
                if (updated != null) currentOverviews = updated
            }
            _overviews.postValue(currentOverviews)
        }

        viewModelScope.launch {
            val reservation = reservation ?: return@launch

            val result = getCancelInfo.fetch(reservation)

            result.onSuccessAsync {
                // Stored for cancelBooking, which posts it after the cancellation is confirmed.
                cancellationFeeAmount = it.cancellationFee

                val cancelDialogData = cancelDialogDisplayMapper
                    .mapDisplay(it, reservation)

                _cancelDialog.postValue(cancelDialogData)
            }.onFinished {
                _overviews.value?.let { overviews ->
                    var currentOverviews = overviews
                    overviews.find { it is CancelDisplay }?.let {
                        val updated = overviews.toMutableList().replaceWhere(
                            (it as CancelDisplay).copy(isLoading = false),
                            block = { it is CancelDisplay }
                        )
                        if (updated != null) currentOverviews = updated
                    }
                    _overviews.postValue(currentOverviews)
                }

            }
        }
    }

    fun onLocationSettingsClicked() {
        _ixmeRenSteps.postValue(IxmeRenStep.LOCATION_SETTINGS)
    }

    /**
     * Only check-in data for a RESERVED reservation drives the list; unchanged data (compared with
     * ==) without a pending reload just reposts the current items. The field is updated for every
     * input, including null, so check-in actions use the latest value.
     */
    fun onCheckinDataChanged(checkinData: CheckinStatesData?) {
        if (checkinData != null && checkinData.reservationDetails.reservation.status == ReservationStatus.RESERVED) {
            if (this.checkinData == checkinData
                && !shouldReload
            ) _overviews.value?.let { _overviews.postValue(it) }
            else {
                val reservationData = ReservationData(
                    reservation = checkinData.reservationDetails,
                    balance = checkinData.reservationBalance,
                    invoiceAddress = checkinData.invoiceAddress
                )
                onNewData(reservationData, checkinData)
            }
        }

        this.checkinData = checkinData
    }

    /**
     * Handles the opposite case to onCheckinDataChanged: reservations not in RESERVED status are
     * mapped here without check-in data. The cached reservation and balance are updated in every
     * case.
     */
    fun onReservationDataChanged(data: ReservationData) {
        if (data.reservation.reservation.status != ReservationStatus.RESERVED) {
            if (reservation == data.reservation
                && balance == data.balance
                && !shouldReload
            ) _overviews.value?.let { _overviews.postValue(it) }
            else onNewData(data, null)
        }

        reservation = data.reservation
        balance = data.balance
    }

    /**
     * Keeps the header's route-to-hotel action while coarse location is not granted and removes it
     * (null) once it is; without a header the list is reposted unchanged.
     */
    fun updateRouteToHotelAction() {
        var currentOverviews = _overviews.value ?: return
        val newState = currentOverviews.find { it is HeaderDisplay } as? HeaderDisplay

        if (newState != null) {
            val currentList: MutableList<OverviewDisplay> = currentOverviews.toMutableList()

            val result = currentList.replaceWhere(
                newValue = newState.copy(
                    routeToHotelAction = if (!permissionProvider.isCourseLocationGranted()) newState.routeToHotelAction else null
                ),
                block = { it is HeaderDisplay }
            )

            if (result != null) currentOverviews = result
        }
        _overviews.postValue(currentOverviews)
    }

    /**
     * Makes the next data callback clear the screen and signal a refresh instead of mapping.
     */
    fun markForReload() { shouldReload = true }

    /**
     * A disabled switch posts an error toast; an enabled one posts a permission bottom sheet built
     * with shouldRequest.
     */
    fun onNotificationSwitchClicked(
        isEnabled: Boolean,
        shouldRequest: Boolean
    ) {
        viewModelScope.launch {
            if (!isEnabled)
                _errorToast.postValue(notificationEnabledErrorProvider.provide())
            else {
                val data = bottomSheetDataProvider.provide(shouldRequest)
                _bottomSheetRequest.postValue(data)
            }
        }
    }

    companion object
}
