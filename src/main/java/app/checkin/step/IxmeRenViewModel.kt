/*
 * Loads a reservation with its invoice address, balance and available extras, turns them into
 * check-in step states, and exposes the states and one-shot UI events through LiveData and a
 * shared flow. Loading runs through getDetails, which starts the fetches and then hands the
 * results to getIxmeRenState. That method builds the states, posts and saves them, tracks overview
 * changes and routes a pending deeplink once. Step actions copy the current CheckinStatesData,
 * save new states, and then either rebuild from the cached data or reload from the network. Many
 * actions read _checkinStatesLiveData.value and return early while it is null, so a
 * loadReservation must have produced states first.
 */
package app.checkin.step

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.balance.OpenBalanceReporter
import app.booking.modification.ModifiedBookingData
import bookingtoast.ModifyBookingToastProvider
import app.booking.analytics3.BookingEventListener
import cache.CachingStrategy
import reservation.checkin.analytics.toCheckinState
import checkinerror.CheckInError
import app.checkin.error.ErrorToast
import app.checkin.flow2.CheckinStep
import app.checkin3.GetCheckinStatesData as GetCheckinStates
import app.checkin3.SetCheckinState
import app.checkin.error.CheckInErrorProvider
import app.checkin.error.ErrorCheckinToastProvider
import com.ralretia.app.domain.invoice.ralbelor_repository.model.keep.RalbelorInvoiceAddress
import com.ralretia.app.domain.reservation.model.keep.CheckinStates
import com.ralretia.app.domain.reservation.model.keep.CheckinStatesState
import com.ralretia.app.domain.reservation.model.keep.CheckinStatesStateType
import com.ralretia.app.domain.reservation.model.keep.ReservationID
import com.ralretia.app.presentation.ui.checkin_flow.model.IxmeRenStep
import com.ralretia.app.presentation.ui.reservation.details.edit.model.EditGuestData
import navigation2.ChatDestination
import app.checkin.tracking2.GuestDetailsTracker
import app.dialog.DialogType
import app.error.mapping.ErrorMapper
import app.obletec.FlowErrorTracking
import jallero.ValbeMexTrackerContract
import app.checkin.flow.IxmeRenHeaderButton
import app.checkin.flow.CloseFlowData
import app.checkin.flow.ReservationData
import app.checkin.flow.getStepProgress
import checkin.navigation.IxmeRenNavigator
import reservation.display.ModifyGuestToast
import app.reservation.toast.ModifyGuestToastMessageProvider
import app.invoice.ralbelor.GetRalbelorInvoiceAddress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent
import app.maintenance.MaintenanceMessages
import reservation.checkin2.ReservationAvailabilityChecker
import app.checkin.tracking3.CheckinInfoListener
import multiroom.MultiRoomOverviewTracking
import analytics4.AnalyticsEventTracker
import app.checkin.tracking.CheckinOverviewTracking
import app.pelmelin.SeltaZoEvents
import app.zenleVex.PaymentMenuTracking
import checkinout.usecase.UndoCheckIn
import app.checkin.PrecheckinListener
import app.checkin4.CheckinOverviewTrackerObject as CheckinOverviewTracker
import app.checkin4.CheckinStatesData
import app.checkin4.Reservation
import app.checkin4.ReservationDetailedBalance
import app.checkin4.ReservationDetails
import app.checkin4.RoomAvailability
import app.checkin4.hasAmountDue
import app.reservation.usecase2.GetReservationBalance
import app.reservation.usecase2.GetReservationDetails
import app.reservation.usecase2.GetReservationItems
import app.common.extension.onFailureAsync
import app.common.extension.onSuccessAsync
import androidx.activity.result.ActivityResultLauncher as PermissionLauncher
import selection.FeatureSelection
import app.domain.hotel.HotelRoom
import app.snackbar.Emoji as ToastStyle
import app.tresult.TResult
import app.tresult.getOrNull
import app.tresult.onFailure
import app.tresult.onSuccess
import app.tresult.mapAsync
import app.ui.extensions.launchInViewModelScope

/**
 * Coordinates the check-in flow between the use cases, the step mapper, the navigator, the
 * trackers and the toast providers passed in. It also implements DefaultLifecycleObserver so that
 * onResume can run a refresh that was flagged earlier with markResumeRefreshPending.
 */
class IxmeRenViewModel(
    private val getReservationDetails: GetReservationDetails,
    private val getInvoiceAddress: GetRalbelorInvoiceAddress,
    private val getReservationBalanceDetails: GetReservationBalance,
    private val getAvailableValbeMex: GetReservationItems,
    private val errorMapper: ErrorMapper,
    private val getCheckinStates: GetCheckinStates,
    private val updateSavedCheckinState: SetCheckinState,
    private val calculateModifications: ReservationAvailabilityChecker,
    private val ixmeRenStepNavigationMapper: CheckinData,
    private val ixmeRenNavigator: IxmeRenNavigator,
    private val preCheckinTracker: PrecheckinListener,
    private val checkinOverviewTracker: CheckinOverviewTracking,
    private val ixmeRenErrorTracker: FlowErrorTracking,
    private val checkinReservationBalanceTracker: OpenBalanceReporter,
    private val checkinCheckDetailsTracker: GuestDetailsTracker,
    private val paymentTracker: PaymentMenuTracking,
    private val checkinMoreInfoTracker: CheckinInfoListener,
    private val trackExtras: ValbeMexTrackerContract,
    private val reservationMultiSegmentTracker: MultiRoomOverviewTracking,
    private val checkinToastProvider: ErrorCheckinToastProvider,
    private val checkInToastProvider: CheckInErrorProvider,
    private val modifyBookingToastProvider: ModifyBookingToastProvider,
    private val modifyGuestToastMessageProvider: ModifyGuestToastMessageProvider,
    private val seltaZoTracker: SeltaZoEvents,
    private val reservationDetailsOverviewAnalyticsTracker: AnalyticsEventTracker,
    private val modifyBookingTracker: BookingEventListener,
    private val preCheckIn: UndoCheckIn,
    private val maintenanceToastProvider: MaintenanceMessages,
) : ViewModel(), DefaultLifecycleObserver {

    // Latest built check-in states, reservation data, balance, invoice address and rooms. It stays
    // null until the first successful build. Nearly every action and tracker in this class reads
    // its current value.
    private val _checkinStatesLiveData = MutableLiveData<CheckinStatesData?>()
    val checkinStatesLive: LiveData<CheckinStatesData?> = _checkinStatesLiveData

    // Receives a CloseFlowData only from requestDashboardUpdate.
    private val _dashboardUpdateLiveData = SingleLiveEvent<CloseFlowData>()
    val dashboardUpdateLive: LiveData<CloseFlowData> = _dashboardUpdateLiveData

    // Cleared to null at the start of every getDetails, then set to the mapped error type when the
    // reservation details fetch fails.
    private val _availabilityLiveData = MutableLiveData<DialogType?>()
    val availabilityLive: LiveData<DialogType?> = _availabilityLiveData

    private val _toastLiveData = SingleLiveEvent<CheckInError>()
    val toastLive: LiveData<CheckInError> = _toastLiveData

    private val _toastMessageLiveData = SingleLiveEvent<String>()
    val toastMessageLive: LiveData<String> = _toastMessageLiveData

    // Set to true by loadReservation, selectRoom and the reloading branches of completeSteps.
    // Within this class it is set back to false only by showCelebration or by a caller using
    // setLoading(false).
    private val _loadingStateLive = MutableLiveData<Boolean>()
    val loadingStateLive: LiveData<Boolean> = _loadingStateLive

    // Created with the default MutableSharedFlow settings (no replay, no buffer), so a header
    // button emitted while nothing collects is not kept for later collectors.
    private val _eventFlow = MutableSharedFlow<IxmeRenHeaderButton?>()
    val eventFlow: SharedFlow<IxmeRenHeaderButton?> = _eventFlow

    private val _modifyGuestToastLive = SingleLiveEvent<ModifyGuestToast>()
    val modifyGuestToastLive: LiveData<ModifyGuestToast> = _modifyGuestToastLive

    // Exposed as nextStepLive and fed only by postDeeplinkStep; it can carry null when the
    // deeplink destination maps to no step.
    private val _navigationStepLive: SingleLiveEvent<IxmeRenStep?> = SingleLiveEvent()
    val nextStepLive: LiveData<IxmeRenStep?> = _navigationStepLive

    // Carries the first step handed to completeSteps, or PASSPORT_VERIFICATION_PRIMARY_GUEST after
    // skipPassportStep.
    private val _stepLive: SingleLiveEvent<IxmeRenStep?> = SingleLiveEvent()
    val stepLive: LiveData<IxmeRenStep?> = _stepLive

    private val _skipLive = SingleLiveEvent<Unit>()
    val skipLive: LiveData<Unit> = _skipLive

    // Pairs the edit data with the price difference for the change; 0.0 when an existing guest is
    // edited.
    private val _editGuestLive: SingleLiveEvent<Pair<EditGuestData, Double>> = SingleLiveEvent()
    val editGuestLive: LiveData<Pair<EditGuestData, Double>> = _editGuestLive

    private val _editGuestsEventLive = SingleLiveEvent<Unit>()
    val editGuestsEventLive: LiveData<Unit> = _editGuestsEventLive

    private val _modifiedDatesLive = SingleLiveEvent<ModifiedBookingData>()
    val modifiedDatesLive: LiveData<ModifiedBookingData> = _modifiedDatesLive

    private val _detailsUiLive = MutableLiveData<ReservationData?>()
    val detailsUiLive: LiveData<ReservationData?> = _detailsUiLive

    private val _reservationDetailsLive: MutableLiveData<ReservationDetails> =
        MutableLiveData()
    val reservationDetailsLive: LiveData<ReservationDetails> =
        _reservationDetailsLive

    // Posted by loadReservation and read back by refresh, so refresh does nothing until a load has
    // posted an id.
    private val _reservationIdLive: MutableLiveData<ReservationID?> = MutableLiveData()
    val reservationIdLive: LiveData<ReservationID?> =
        _reservationIdLive

    private val _updateFinishedLive = SingleLiveEvent<Unit>()
    val updateFinishedLive: LiveData<Unit> = _updateFinishedLive

    // Progress value computed for the step being navigated to; null when that step is null.
    private val _roomNumbersLive: MutableLiveData<Int?> = MutableLiveData()
    val roomNumbersLive: LiveData<Int?> = _roomNumbersLive

    // Tracker information from the last overview that was reported. It suppresses repeat reports
    // of the same overview and supplies isCheckinOpen to the trackers, which therefore receive
    // null before the first build.
    private var currentCheckinData: CheckinOverviewTracker? = null
    private var currentStepIndex: Int = 0

    // Ensures a deeplink is routed at most once per view model, even though later rebuilds receive
    // the same action.
    private var deeplinkHandled = false
    // Set by selectRoom and handed to every later buildCheckinStates call as the selected room.
    private var selectedRoomNumber: String? = null

    // Room options merged by updateRoomOptions and passed to the navigator on each navigateToStep.
    private val _roomOptionLive = MutableLiveData<FeatureSelection>()

    private val _toastStateLive: SingleLiveEvent<ErrorToast> = SingleLiveEvent()
    val toastStateLive: LiveData<ErrorToast> = _toastStateLive

    // Calls the use case only for reservations in RESERVED status, and neither outcome of the call
    // is acted on.
    private fun preCheckin(reservationDetails: ReservationDetails) {
        if (reservationDetails.reservation.status == Reservation.ReservationStatus.RESERVED) {
            viewModelScope.launch {
                preCheckIn.undoCheckIn(
                    identifier = reservationDetails.reservation.identifier,
                ).onSuccess { }
                    .onFailure { }
            }
        }
    }

    // CHECKIN asks the mapper for the current step of the freshly built states; the two key card
    // destinations map to fixed key steps; any other destination posts null.
    private fun postDeeplinkStep(deeplinkAction: ChatDestination, checkinStates: CheckinStates) {
        val step = when (deeplinkAction) {
            ChatDestination.CHECKIN -> {
                ixmeRenStepNavigationMapper.getCurrentStep(checkinStates)
            }
            ChatDestination.KEY_CARD -> IxmeRenStep.CREATE_KEY
            ChatDestination.SECOND_KEY_CARD -> IxmeRenStep.CREATE_SECOND_KEY
            else -> null
        }

        _navigationStepLive.postValue(step)
    }

    // Clears the flag before posting, so each markCelebrationPendingAndRefresh produces at most
    // one celebration. It stops loading, signals a skip and shows the modify booking toast.
    private fun showCelebration() {
        celebrationPending = false
        setLoading(false)
        viewModelScope.launch {
            _skipLive.postValue(Unit)
            _toastLiveData.postValue(modifyBookingToastProvider.provideMessage())
        }
    }

    // A failed extras lookup returns the details unchanged, so the load goes on without extras.
    private suspend fun addAvailableExtras(
        reservationDetails: ReservationDetails,
    ): ReservationDetails {
        return when (
            val result =
                getAvailableValbeMex.getReservationItems(reservationDetails = reservationDetails)
        ) {
            is TResult.Failure -> reservationDetails
            is TResult.Success -> {
                reservationDetails.copy(availableExtras = result.value)
            }
        }
    }

    // Set by markCelebrationPendingAndRefresh and consumed at the end of the next getIxmeRenState.
    private var celebrationPending = false

    // Builds states only when both details and balance are present; from getDetails the balance is
    // never null, so the details alone decide. The starting states come from newStates, else the
    // current live states, else null. For example, refresh passes no newStates, so the build
    // starts from the states already on screen.
    private suspend fun getIxmeRenState(
        reservationDetails: ReservationDetails?,
        reservationBalance: ReservationDetailedBalance?,
        invoiceAddress: RalbelorInvoiceAddress?,
        availableRooms: List<HotelRoom>? = null,
        deeplinkAction: ChatDestination? = null,
        newStates: CheckinStates? = null,
    ) {
        if (reservationDetails != null && reservationBalance != null) {
            val checkinStates = newStates ?: _checkinStatesLiveData.value?.checkinStates
            getCheckinStates.buildCheckinStates(
                reservationDetails = reservationDetails,
                balanceData = reservationBalance,
                invoiceData = invoiceAddress,
                rooms = availableRooms,
                currentCheckinState = checkinStates,
                selectedRoom = selectedRoomNumber,
            ).also { checkinStatesData ->
                _checkinStatesLiveData.postValue(checkinStatesData)

                // Saves the built states before tracking and deeplink routing, so they persist
                // even if a later step throws.
                updateSavedCheckinState.execute(
                    reservationId = reservationDetails.reservation.identifier,
                    state = checkinStatesData.checkinStates,
                )
                // Data equality check: the overview is reported only when its tracker information
                // differs from the last one reported.
                if (currentCheckinData != checkinStatesData.trackerInformation) {
                    checkinOverviewTracker.trackOverview(checkinStatesData.trackerInformation)
                    currentCheckinData = checkinStatesData.trackerInformation
                }
                if (deeplinkAction != null && !deeplinkHandled) {
                    deeplinkHandled = true
                    postDeeplinkStep(deeplinkAction, checkinStatesData.checkinStates)
                }
            }
        }
        // Runs whether or not a build happened, so a pending celebration also shows after a failed
        // load.
        if (celebrationPending) showCelebration()
    }

    // Fetches in this order: invoice address and details start together, the balance follows once
    // the details are known, and everything then goes to getIxmeRenState. Whether newStates is
    // given decides if the build starts from saved step progress or from the current live states.
    private suspend fun getDetails(
        coroutineScope: CoroutineScope,
        reservationId: ReservationID,
        deeplinkAction: ChatDestination? = null,
        newStates: CheckinStates? = null,
        preCheckin: Boolean = false,
    ) {
        // Clears any earlier availability dialog before the new attempt.
        _availabilityLiveData.postValue(null)

        // Started before the details request so both run at the same time; any failure becomes a
        // null address.
        val invoiceAddressDeferred = coroutineScope.async {
            getInvoiceAddress.invoke(
                reservationId = reservationId,
            ).getOrNull()
        }

        // Always bypasses the cache. On success the extras are added, the optional pre-check-in
        // runs, and the details are posted. On failure the mapped error is posted and the result
        // becomes null.
        val reservationDetailsDeferred = coroutineScope.async {
            getReservationDetails.getReservationDetails(
                reservationId = reservationId,
                strategy = CachingStrategy.OnlineOnly,
            ).mapAsync {
                addAvailableExtras(
                    reservationDetails = it,
                )
            }.onSuccess { if (preCheckin) this@IxmeRenViewModel.preCheckin(it) }
                .onSuccess(_reservationDetailsLive::postValue)
                .onFailureAsync { error ->
                    _availabilityLiveData.postValue(errorMapper.toErrorType(error))
                }
                .getOrNull()
        }

        // Suspends until the details request finishes; the invoice request may still be running.
        val reservationDetails: ReservationDetails? = reservationDetailsDeferred.await()

        // Stays the empty balance when the details are missing or the balance request fails, so
        // getIxmeRenState always receives a non-null balance.
        var reservationBalance: ReservationDetailedBalance = ReservationDetailedBalance.empty()

        if (reservationDetails != null) {
            // Awaited immediately, so the balance is fetched strictly after the details. A failure
            // posts a translated toast and leaves the empty balance in place.
            coroutineScope.async {
                getReservationBalanceDetails.getBalance(
                    reservation = reservationDetails,
                )
            }.await()?.onFailure { error ->
                _toastStateLive.postValue(checkinToastProvider.translate(error))
            }?.getOrNull()?.also {
                reservationBalance = it
            }
            // Posted only with valid details, and only once the invoice address has been awaited.
            _detailsUiLive.postValue(
                ReservationData(
                    reservation = reservationDetails,
                    balance = reservationBalance,
                    invoiceAddress = invoiceAddressDeferred.await(),
                ),
            )
        }

        // Awaiting the same Deferred again returns the result already computed and does not start
        // a second request.
        val invoiceAddress: RalbelorInvoiceAddress? = invoiceAddressDeferred.await()

        getIxmeRenState(
            reservationDetails = reservationDetails,
            reservationBalance = reservationBalance,
            invoiceAddress = invoiceAddress,
            deeplinkAction = deeplinkAction,
            newStates = newStates,
        )
    }

    // Asks the mapper for the step still pending relative to currentStep. Without states a null
    // step reaches the navigator.
    fun navigateToPendingStep(currentFragment: Fragment, currentStep: IxmeRenStep?) {
        val nextStep = _checkinStatesLiveData.value?.checkinStates?.let { checkinStates ->
            ixmeRenStepNavigationMapper.getPendingStep(checkinStates, currentStep)
        }

        navigateToStep(nextStep = nextStep, currentFragment = currentFragment)
    }

    // Posts the step progress first, and only when states exist. The navigator receives the merged
    // room options, the current states and refreshIfLocationDisabled as its location callback.
    fun navigateToStep(
        nextStep: IxmeRenStep?,
        currentFragment: Fragment,
        resultLauncher: PermissionLauncher<Array<String>>? = null,
        reverseAnimations: Boolean = false,
    ) {
        _checkinStatesLiveData.value?.let { currentStates ->
            _roomNumbersLive.postValue(nextStep?.getStepProgress(currentStates))
        }

        ixmeRenNavigator.navigateToNextStep(
            nextStep = nextStep,
            currentFragment = currentFragment,
            roomOptions = _roomOptionLive.value,
            statesData = _checkinStatesLiveData.value,
            resultLauncher = resultLauncher,
            locationCallback = ::refreshIfLocationDisabled,
            reverseAnimations = reverseAnimations,
        )
    }

    // Tracks the edit first. Existing guests are posted at once with a 0.0 difference. New guests
    // trigger an availability check for one extra person: a reservation for 2 is checked for 3.
    // Success posts the gross price difference and failure posts the modify guest error toast.
    fun navigateToEditGuests(editData: EditGuestData) {
        viewModelScope.launch {
            modifyBookingTracker.trackGuestEdit(
                guestIndex = editData.guestIndex,
                isNewGuest = editData.newGuest,
            )
            if (!editData.newGuest) {
                _editGuestLive.postValue(editData to 0.0)
                return@launch
            }

            // Returns without feedback when no states have been built yet.
            val currentData = _checkinStatesLiveData.value ?: return@launch
            calculateModifications.checkRoomAvailability(
                details = currentData.reservationDetails,
                numberOfGuests = currentData.reservationDetails.reservation.people.plus(1),
            )
                .onSuccessAsync { modification ->
                    _editGuestLive.postValue(editData to modification.differenceTotalGrossAmount)
                }
                .onFailureAsync { error ->
                    _modifyGuestToastLive.postValue(
                        modifyGuestToastMessageProvider.provideErrorMessage(),
                    )
                }
        }
    }

    // Posts the same event as requestBack, but from a coroutine.
    fun navigateToReservationDetails() {
        viewModelScope.launch {
            _updateFinishedLive.postValue(Unit)
        }
    }

    // Both flags default to false, so a plain call asks to close without refreshing the dashboard.
    fun requestDashboardUpdate(updateDashboard: Boolean = false, toTabsPages: Boolean = false) {
        _dashboardUpdateLiveData.postValue(
            CloseFlowData(
                refreshDashboard = updateDashboard,
                toTabsPages = toTabsPages,
            ),
        )
    }

    // Reloads with the stored id, with pre-check-in enabled, with no deeplink and with no forced
    // states, so the build starts from the current live states.
    fun refresh() {
        reservationIdLive.value?.let { id ->
            viewModelScope.launch {
                getDetails(
                    coroutineScope = this,
                    reservationId = id,
                    preCheckin = true,
                )
            }
        }
    }

    // Set by markResumeRefreshPending and consumed by the next onResume.
    private var resumeRefreshPending = false

    fun markResumeRefreshPending() {
        resumeRefreshPending = true
    }

    // The flag is set before refreshing so that the rebuild ends with the celebration. Without a
    // stored id nothing loads and the flag waits for a later build.
    fun markCelebrationPendingAndRefresh() {
        celebrationPending = true
        refresh()
    }

    fun requestBack() {
        _updateFinishedLive.postValue(Unit)
    }

    // The room is stored before completeSteps so the reload it triggers passes the room to
    // buildCheckinStates. Loading is switched on only when states exist.
    fun selectRoom(roomNumber: String) {
        if (_checkinStatesLiveData.value == null) return
        _loadingStateLive.postValue(true)
        selectedRoomNumber = roomNumber
        completeSteps(IxmeRenStep.SELECT_ROOM)
    }

    // Emits from a coroutine because emit suspends.
    fun setHeaderButton(headerButton: IxmeRenHeaderButton?) {
        launchInViewModelScope {
            _eventFlow.emit(headerButton)
        }
    }

    fun setLoading(isLoading: Boolean) {
        _loadingStateLive.postValue(isLoading)
    }

    // Posts the data from a coroutine in the view model scope.
    fun setModifiedDates(data: ModifiedBookingData) {
        viewModelScope.launch {
            _modifiedDatesLive.postValue(data)
        }
    }

    // Marks the primary guest's passport as blocked for a name mismatch, saves this, and rebuilds
    // from the cached reservation data without a network call.
    fun setPassportBlocked() {
        viewModelScope.launch {
            val reservation =
                _reservationDetailsLive.value?.reservation?.identifier
                    ?: return@launch
            val currentData = _checkinStatesLiveData.value ?: return@launch

            val newCheckinStates =
                currentData.checkinStates.copy(
                    passportStatePrimaryGuest = CheckinStatesState.BLOCKED_PASSPORT_NAME_MISMATCH,
                )

            // getIxmeRenState saves again afterwards, this time storing whatever
            // buildCheckinStates derives from these states.
            updateSavedCheckinState.execute(
                reservationId = reservation,
                state = newCheckinStates,
            )
            getIxmeRenState(
                newStates = newCheckinStates,
                reservationDetails = currentData.reservationDetails,
                reservationBalance = currentData.reservationBalance,
                invoiceAddress = currentData.invoiceAddress,
                availableRooms = currentData.availableRooms,
                deeplinkAction = null,
            )
        }
    }

    fun updateRoomOptions(roomOptions: FeatureSelection) {
        // A room selection or feature criteria that is null in the new options keeps its previous
        // value, while the floor and view flags are always replaced. For example, an update carrying
        // only the flags leaves the room selection and feature criteria untouched.
        val newRoomSelectionOptions =
            _roomOptionLive.value?.let { roomSelection ->
                roomSelection.copy(
                    roomSelection = roomOptions.roomSelection ?: roomSelection.roomSelection,
                    featureCriteria = roomOptions.featureCriteria ?: roomSelection.featureCriteria,
                    floorSpecified = roomOptions.floorSpecified,
                    viewSpecified = roomOptions.viewSpecified,
                )
            } ?: roomOptions

        // Assigned directly so that a navigateToStep made right after this call already reads the
        // merged options; setValue has to run on the main thread.
        _roomOptionLive.value = newRoomSelectionOptions
        _roomOptionLive.postValue(newRoomSelectionOptions)
    }

    // Read by startNavigate to decide between opening the current step and only hiding the bottom
    // bar.
    fun setLocationEnabled(enabled: Boolean) {
        locationEnabled = enabled
    }

    // Wraps the maintenance message as an error-styled CheckInError with no second argument.
    fun showMaintenanceToast() {
        viewModelScope.launch {
            val message = maintenanceToastProvider.getInMaintenanceMessage()
            _toastLiveData.postValue(CheckInError(message, null, ToastStyle.ERROR))
        }
    }

    // Saves the caller's states, then assigns them directly instead of posting them. This lets
    // completeSteps, which reads the current value, build on the new guest selection before
    // marking the selection step done.
    fun completePassportGuestSelection(states: CheckinStates) {
        viewModelScope.launch {
            val reservation = _reservationDetailsLive.value?.reservation?.identifier ?: return@launch
            val currentCheckinData = _checkinStatesLiveData.value ?: return@launch

            updateSavedCheckinState.execute(
                reservationId = reservation,
                state = states,
            )
            _checkinStatesLiveData.value = currentCheckinData.copy(checkinStates = states)
            completeSteps(IxmeRenStep.PASSPORT_VERIFICATION_GUEST_SELECTION)
        }
    }

    // Marks all three passport states as SKIPPED, saves them, and rebuilds from the cached data.
    // It then posts the primary guest passport step as the step just handled.
    fun skipPassportStep() {
        viewModelScope.launch {
            val reservation =
                _reservationDetailsLive.value?.reservation?.identifier
                    ?: return@launch
            val currentData = _checkinStatesLiveData.value ?: return@launch

            val newCheckinStates =
                currentData.checkinStates.copy(
                    passportStatePrimaryGuest = CheckinStatesState.SKIPPED,
                    passportStateSecondaryGuest = CheckinStatesState.SKIPPED,
                    passportStateChild = CheckinStatesState.SKIPPED,
                )

            updateSavedCheckinState.execute(
                reservationId = reservation,
                state = newCheckinStates,
            )
            getIxmeRenState(
                reservationDetails = currentData.reservationDetails,
                reservationBalance = currentData.reservationBalance,
                invoiceAddress = currentData.invoiceAddress,
                availableRooms = currentData.availableRooms,
                deeplinkAction = null,
                newStates = newCheckinStates,
            )
            _stepLive.postValue(IxmeRenStep.PASSPORT_VERIFICATION_PRIMARY_GUEST)
        }
    }

    // Only the nine steps listed in the copy change a state; any other step, such as
    // CREATE_SECOND_KEY, leaves the states as they are but is still saved, rebuilt and posted. For
    // example, passing CHECK_DETAILS and HOUSE_RULES sets checkinDetailsState and talraToState to
    // DONE.
    fun completeSteps(vararg step: IxmeRenStep) {
        viewModelScope.launch {
            val reservation =
                _reservationDetailsLive.value?.reservation?.identifier ?: return@launch
            val currentData = _checkinStatesLiveData.value ?: return@launch

            // Every step passed in is marked as done, the rest keep their current state.
            val currentStates = currentData.checkinStates
            val newStates = currentStates.copy(
                checkinDetailsState = if (step.contains(IxmeRenStep.CHECK_DETAILS)) {
                    CheckinStatesState.DONE
                } else {
                    currentStates.checkinDetailsState
                },
                balancePaymentState = if (step.contains(IxmeRenStep.OPEN_BALANCE_PAYMENT)) {
                    CheckinStatesState.DONE
                } else {
                    currentStates.balancePaymentState
                },
                talraToState = if (step.contains(IxmeRenStep.HOUSE_RULES)) {
                    CheckinStatesState.DONE
                } else {
                    currentStates.talraToState
                },
                passportStateSelectGuests =
                if (step.contains(IxmeRenStep.PASSPORT_VERIFICATION_GUEST_SELECTION)) {
                    CheckinStatesState.DONE
                } else {
                    currentStates.passportStateSelectGuests
                },
                passportStatePrimaryGuest =
                if (step.contains(IxmeRenStep.PASSPORT_VERIFICATION_PRIMARY_GUEST)) {
                    CheckinStatesState.DONE
                } else {
                    currentStates.passportStatePrimaryGuest
                },
                passportStateSecondaryGuest =
                if (step.contains(IxmeRenStep.PASSPORT_VERIFICATION_SECOND_GUEST)) {
                    CheckinStatesState.DONE
                } else {
                    currentStates.passportStateSecondaryGuest
                },
                passportStateChild = if (step.contains(IxmeRenStep.PASSPORT_VERIFICATION_CHILD)) {
                    CheckinStatesState.DONE
                } else {
                    currentStates.passportStateChild
                },
                selectRoomState = if (step.contains(IxmeRenStep.SELECT_ROOM)) {
                    CheckinStatesState.DONE
                } else {
                    currentStates.selectRoomState
                },
                createKeyState = if (step.contains(IxmeRenStep.CREATE_KEY)) {
                    CheckinStatesState.DONE
                } else {
                    currentStates.createKeyState
                },
            )

            // Saved before branching, so every branch starts from the persisted states.
            updateSavedCheckinState.execute(reservation, newStates)
            // A balance payment changes the balance, so it reloads everything from the network
            // after tracking the confirmation. When both payment and room selection are passed,
            // this branch wins.
            if (step.toList().contains(IxmeRenStep.OPEN_BALANCE_PAYMENT)) {
                preCheckinTracker.trackConfirmed()
                _loadingStateLive.postValue(true)
                getDetails(
                    this,
                    reservation,
                    newStates = newStates,
                )
            } else if (step.toList().contains(IxmeRenStep.SELECT_ROOM)) {
                // A room selection also reloads, this time with the selectedRoomNumber just
                // stored.
                _loadingStateLive.postValue(true)
                getDetails(
                    this,
                    reservation,
                    newStates = newStates,
                )
            } else {
                // Any other step rebuilds from the cached data without network calls.
                getIxmeRenState(
                    newStates = newStates,
                    reservationDetails = currentData.reservationDetails,
                    reservationBalance = currentData.reservationBalance,
                    invoiceAddress = currentData.invoiceAddress,
                    availableRooms = currentData.availableRooms,
                )
            }
            // Posts the first step passed in, or null when the call had no steps.
            _stepLive.postValue(step.firstOrNull())
        }
    }

    // Reports a disallowed check-in when the derived state has a reason, then picks the first
    // matching case. With not enough rooms near the hotel, or with blocked duplicate guests, it
    // hides the bottom bar and shows the matching toast. Otherwise it opens the mapper's current
    // step while location is enabled, and only hides the bar when it is not.
    fun startNavigate(currentFragment: Fragment) {
        _checkinStatesLiveData.value?.toCheckinState(null)?.let { checkinState ->
            val checkinReason = checkinState.reason
            if (checkinReason != null) {
                reservationDetailsOverviewAnalyticsTracker.checkinDisallowed(
                    checkinState,
                )
            }
        }
        if (_checkinStatesLiveData.value?.areRoomsAvailable ==
            RoomAvailability.NOT_ENOUGH_ROOMS_NEAR_HOTEL
        ) {
            ixmeRenNavigator.hideBottomBar(currentFragment)
            viewModelScope.launch {
                _toastLiveData.postValue(checkInToastProvider.provideNotEnoughRooms())
            }
        } else if (_checkinStatesLiveData.value?.checkinStates?.selectRoomState ==
            CheckinStatesState.BLOCKED_DUPLICATE_GUESTS
        ) {
            ixmeRenNavigator.hideBottomBar(currentFragment)
            viewModelScope.launch {
                _toastLiveData.postValue(checkInToastProvider.provideDuplicateGuests())
            }
        } else if (locationEnabled) {
            val nextStep: IxmeRenStep? = _checkinStatesLiveData.value?.checkinStates?.let { checkinStates ->
                ixmeRenStepNavigationMapper.getCurrentStep(checkinStates)
            }

            navigateToStep(nextStep = nextStep, currentFragment = currentFragment)
        } else {
            ixmeRenNavigator.hideBottomBar(currentFragment)
        }
    }

    fun showToast(toast: CheckInError) {
        _toastLiveData.postValue(
            toast,
        )
    }

    // Sends each event to exactly one tracker, and ignores events not listed. Card menu events are
    // reported only while the live balance state is of type OPEN. hasMoreSteps is true when the
    // mapper still returns a current step.
    fun trackCheckinEvent(
        statesData: CheckinStatesData? = null,
        checkinEvent: CheckinStep,
        changesMade: Boolean = false,
    ) {
        val openBalance = _checkinStatesLiveData.value?.checkinStates?.balancePaymentState?.type ==
            CheckinStatesStateType.OPEN

        val hasMoreSteps = _checkinStatesLiveData.value?.checkinStates?.let { checkinStates ->
            ixmeRenStepNavigationMapper.getCurrentStep(checkinStates)
        } != null
        when (checkinEvent) {
            CheckinStep.AddCard -> {
                if (openBalance) {
                    paymentTracker.trackAddCardMenu(currentCheckinData?.isCheckinOpen)
                }
            }

            CheckinStep.CheckinAddExtras -> {
                trackExtras.trackCheckinExtras(
                    changesMade,
                    currentCheckinData?.isCheckinOpen,
                )
            }

            CheckinStep.CheckingMoreInfo -> {
                checkinMoreInfoTracker.reportCheckinInfo(
                    currentCheckinData?.isCheckinOpen,
                )
            }

            CheckinStep.ExistingCard -> {
                if (openBalance) {
                    paymentTracker.trackStoredCardMenu(
                        currentCheckinData?.isCheckinOpen,
                    )
                }
            }

            CheckinStep.MultiRoomBooking -> {
                reservationMultiSegmentTracker.trackCheckinOpen(
                    currentCheckinData?.isCheckinOpen,
                )
            }

            CheckinStep.OpenBalance -> {
                // Reads the statesData argument rather than the live states; a null argument
                // reports no amount due and no guarantee.
                val balanceToProcess = statesData?.reservationBalance?.hasAmountDue() == true
                checkinReservationBalanceTracker.report(
                    containsOpenBalance = balanceToProcess,
                    isguaranteed = statesData?.guaranteeNeeded == true,
                    hasNextStep = hasMoreSteps,
                    checkinIsOpen = currentCheckinData?.isCheckinOpen == true,
                )
            }
            CheckinStep.SeltaZo -> {
                seltaZoTracker.trackNextStep(
                    nextStepOpen = hasMoreSteps,
                    checkinOpen = currentCheckinData?.isCheckinOpen,
                )
            }
            else -> Unit
        }
    }

    // Reports whether a next step remains, then the guest relation, but only when the reservation
    // has one.
    fun trackCheckDetailsNextStep() {
        val nextStep = _checkinStatesLiveData.value?.checkinStates?.let { checkinStates ->
            ixmeRenStepNavigationMapper.getCurrentStep(checkinStates)
        }

        checkinCheckDetailsTracker.trackNextStep(
            nextStepOpen = nextStep != null,
            checkinOpen = currentCheckinData?.isCheckinOpen,
        )
        _reservationDetailsLive.value?.reservation?.guestRelation?.let {
            reservationDetails ->
            checkinCheckDetailsTracker.trackRelation(
                relation = reservationDetails,
            )
        }
    }

    // The flag is cleared right after refresh launches its coroutine, so one pending request
    // yields one reload per resume.
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        if (resumeRefreshPending) {
            refresh()
            resumeRefreshPending = false
        }
    }

    fun loadReservation(
        reservationId: ReservationID,
        deeplinkAction: ChatDestination? = null,
        startFlow: Boolean = false,
    ) {
        // startFlow is passed on as the preCheckin flag, so pre-check-in runs only for loads
        // started from the flow.
        _reservationIdLive.postValue(reservationId)
        // Nothing in getDetails turns this off again; showCelebration or a caller's
        // setLoading(false) does.
        setLoading(true)
        viewModelScope.launch {
            getDetails(
                coroutineScope = this,
                reservationId = reservationId,
                deeplinkAction = deeplinkAction,
                newStates = null,
                preCheckin = startFlow,
            )
        }
    }

    // Same as navigateToPendingStep, but it asks the mapper for the previous step and plays the
    // animations in reverse.
    fun navigateToStepBefore(currentFragment: Fragment, currentStep: IxmeRenStep?) {
        val nextStep = _checkinStatesLiveData.value?.checkinStates?.let { checkinStates ->
            ixmeRenStepNavigationMapper.getStepBefore(checkinStates, currentStep)
        }
        navigateToStep(
            nextStep = nextStep,
            currentFragment = currentFragment,
            reverseAnimations = true,
        )
    }

    // When false, starting the flow closes it instead of opening the current step.
    private var locationEnabled = true

    // Handed to the navigator; when location is reported as off, the reservation is reloaded.
    private fun refreshIfLocationDisabled(locationStatus: Boolean) {
        if (!locationStatus) {
            refresh()
        }
    }
}
