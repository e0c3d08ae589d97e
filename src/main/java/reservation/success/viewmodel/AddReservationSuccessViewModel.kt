/*
 * Drives the screen shown after a reservation is added. init stores the flow data, emits a loading
 * state and polls the reservation details. It then publishes the details and a data state built
 * from two notification permission checks, or an error state whose primary button reruns init.
 * onEvent turns UI events into tracking calls, finish and navigation emissions, or edits to the
 * notification switch in the current data state. The SharedFlows are created without replay, so an
 * emission reaches only collectors that are active at that moment.
 */
package reservation.success.viewmodel

import androidx.lifecycle.ViewModel
import app.checkin4.ReservationDetails
import app.checkin6.CheckInState
import app.checkin6.UiEvent
import app.common.extension.exceptionOrNull
import androidx.navigation.NavDirections
import app.permission2.PermissionsManager
import app.permission3.NotificationPermissionChecker
import app.reservation.flow2.ReservationChatLauncher
import app.reservation.usecase2.GetReservationDetails
import app.tresult.getOrNull
import app.tresult.getOrThrow
import app.ui.extensions.launchInViewModelScope
import com.ralretia.app.domain.reservation.model.keep.ReservationID
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import addreservation.AddReservationFlowData
import quadatra.QuadaTraTracking
import reservationsuccess.AddReservationSuccessDisplayMapper

class AddReservationSuccessViewModel(
    private val mapper: AddReservationSuccessDisplayMapper,
    private val getReservationDetails: GetReservationDetails,
    private val permissionProvider: PermissionsManager,
    private val mayAskPermission: NotificationPermissionChecker,
    private val tracker: QuadaTraTracking
) : ViewModel() {

    companion object {
        /**
         * Polling attempt count: with 2,000 ms between failed attempts, up to nine delays (about
         * 18 seconds) pass before the last failure is thrown.
         */
        private const val MAX_RETRIES = 10
    }

    /**
     * Kept so the error retry and the ViewDetails and CheckIn events can reuse the last data given
     * to init; while it is null, retry does nothing.
     */
    private var reservationData: AddReservationFlowData? = null

    private val mutableState: MutableStateFlow<CheckInState?> = MutableStateFlow(null)
    val state: StateFlow<CheckInState?> = mutableState

    private val mutableNotificationFlow = MutableSharedFlow<Boolean>()
    val notificationFlow: SharedFlow<Boolean> = mutableNotificationFlow.asSharedFlow()

    private val mutableNavigationFlow = MutableSharedFlow<NavDirections>()
    val navigationFlow: SharedFlow<NavDirections> = mutableNavigationFlow.asSharedFlow()

    private val mutableReservationFlow = MutableSharedFlow<ReservationDetails>()
    val reservationFlow = mutableReservationFlow.asSharedFlow()

    private val mutableFinishFlow = MutableSharedFlow<Unit>()
    val finishFlow = mutableFinishFlow.asSharedFlow()

    // Polls the reservation details, waiting between attempts until they are available
    private suspend fun awaitReservationData(reservationId: ReservationID): Flow<ReservationDetails> = flow {
        // it is the zero-based attempt index: after a failure, attempts 0 to 8 wait, and attempt 9
        // throws.
        repeat(MAX_RETRIES) {
            val request = getReservationDetails.getReservationDetails(reservationId)

            // A non-null getOrNull marks success: the details are emitted once and return@flow
            // ends the polling.
            request.getOrNull()?.let {
                emit(request.getOrThrow())
                return@flow
            }

            if (it == MAX_RETRIES - 1) {
                // Throwing here makes first() in init fail, so runCatching hands the exception to
                // onError.
                throw request.exceptionOrNull()!!
            }
            delay(2_000)
        }
    }

    private fun onError(throwable: Throwable) = launchInViewModelScope {
        mutableState.emit(
            mapper.mapError(
                throwable,
                onPrimaryButtonClicked = {
                    reservationData?.let {
                        init(it)
                    }
                },
                onCloseClicked = {
                    onEvent(UiEvent.Close)
                }
            )
        )
    }

    private fun setNotificationPermissionsSwitch(
        toggled: Boolean,
        enabled: Boolean = true,
        bottomSheetVisible: Boolean = false,
    ) = launchInViewModelScope {
        // Switch edits only apply while data is shown; in the null, loading or error state the
        // call returns without emitting.
        val state = mutableState.value as? CheckInState.Data ?: return@launchInViewModelScope
        val newState = state.copy(
            notificationToggleDisplay = state.notificationToggleDisplay.copy(
                toggled = toggled,
                enabled = enabled
            ),
            showNotificationSheet = bottomSheetVisible,
        )
        mutableState.emit(newState)
    }

    /**
     * Returns the launched Job. Each call, including a retry from the error state, tracks an
     * import success again and restarts from the loading state.
     */
    fun init(data: AddReservationFlowData): Job = launchInViewModelScope {
        tracker.trackImportSuccess()
        this@AddReservationSuccessViewModel.reservationData = data
        mutableState.emit(mapper.mapLoading())
        runCatching {
            // A missing preview or identifier throws here, which runCatching turns into the error
            // state.
            val reservationId = data.reservationPreview?.identifier!!
            val reservation = awaitReservationData(reservationId)
                .first()
            // The details go out on reservationFlow before the data state is emitted.
            mutableReservationFlow.emit(reservation)
            // The mapper receives hasNotificationPermission and then isNotificationGranted, in
            // that order, after the details arrive.
            val areNotificationsEnabled = mayAskPermission.hasNotificationPermission()
            val hasPermission = permissionProvider.isNotificationGranted()
            val state = mapper.mapData(reservation, areNotificationsEnabled, hasPermission)
            mutableState.emit(state)
        }.onFailure(::onError)
    }

    fun onEvent(event: UiEvent) = launchInViewModelScope {
        when (event) {
            UiEvent.ViewDetails, UiEvent.CheckIn -> {
                if (event == UiEvent.ViewDetails) tracker.trackDetailsView()
                else tracker.trackCheckin()
                // Without a stored identifier the event stops after tracking, with no finish or
                // navigation.
                val reservationId = reservationData?.reservationPreview?.identifier ?: return@launchInViewModelScope
                // Finish is emitted before the deeplink, so a collector sees both in that order.
                mutableFinishFlow.emit(Unit)
                mutableNavigationFlow.emit(ReservationChatLauncher.createReservationDeeplink(reservationId))
            }

            UiEvent.Close -> {
                mutableFinishFlow.emit(Unit)
            }

            UiEvent.CloseNotificationSheet -> {
                // After the sheet closes, the switch mirrors the real grant: when granted it is on
                // and disabled; otherwise it is off and enabled.
                permissionProvider.isNotificationGranted().let {
                    setNotificationPermissionsSwitch(
                        toggled = it,
                        enabled = !it,
                    )
                }
            }

            is UiEvent.EnableNotifications -> {
                // Turning on shows the sheet with the switch on; turning off only tracks and
                // leaves the state unchanged.
                if (event.enabled) {
                    tracker.trackNotificationsEnable()
                    setNotificationPermissionsSwitch(
                        toggled = true,
                        bottomSheetVisible = true
                    )
                } else {
                    tracker.trackNotificationsDisable()
                }
            }

            is UiEvent.NotificationSheetConfirm -> {
                // Forwards the sheet's gotoSettings choice to whoever collects notificationFlow.
                mutableNotificationFlow.emit(event.gotoSettings)
            }

            UiEvent.Done -> {
                tracker.trackDone()
                mutableFinishFlow.emit(Unit)
            }
        }
    }
}
