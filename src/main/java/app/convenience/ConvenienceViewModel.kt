package app.convenience

import livedata.SingleLiveEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsTracker
import app.checkin3.CheckinStateClearer
import app.checkin4.ReservationDetails
import app.city.City
import app.common.extension.onSuccessAsync
import app.contentsync.ContentRefresher
import app.convenience.flow.ConvenienceFlowPresentationRepository
import app.convenience.model.ConvenienceAlert
import app.convenience.model.ConvenienceStateDetails
import app.convenience.model.ReservationNavigationAction
import app.convenience.skeleton.ConvenienceSkeletonScenarioDisplayProvider
import app.convenience2.ConvenienceElteRexDisplay
import app.convenience2.ConvenienceViewState
import app.display4.DisplayStateReducer
import app.feedback.ElteRexReporter
import app.feedback.model.StayEventType
import app.reservation.usecase.ReservationCancelUseCase
import app.roomcontrol8.RoomControlUseCase
import app.tresult.onFailure
import app.ui.error.CMRefreshErrorDisplay as RefreshErrorDisplay
import app.ui.extensions.launchInViewModelScope
import cache.CachingStrategy
import com.ralretia.app.domain.reservation.model.keep.ReservationID
import deletion.RecordDeleter
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.logger.Logger as Logger2

/**
 * Drives the convenience screen. The scenario view state is a StateFlow, and dashboard, city,
 * overview, alert and refresh-error values are LiveData. Nothing loads until init or
 * refreshDashboard is called.
 */
class ConvenienceViewModel(
    private val skeletonDisplayProvider: ConvenienceSkeletonScenarioDisplayProvider,
    private val displayUpdater: DisplayStateReducer,
    private val closeConvenienceAlert: RecordDeleter,
    private val clearSavedCheckInState: CheckinStateClearer,
    private val tracker: AnalyticsTracker,
    private val switchToRecentlySyncedDataBase: ContentRefresher,
    private val newRelicSpeedTracker: analytics.AnalyticsTracker,
    private val convenienceFlowPresentationRepository: ConvenienceFlowPresentationRepository,
    private val elteRexTracker: ElteRexReporter,
    private val clearStartedCheckout: ReservationCancelUseCase,
    private val getBestHotelRoomOffer: RoomControlUseCase,
) : ViewModel() {

    companion object

    private var navigationDestination: ReservationNavigationAction? = null
    /**
     * This job and the three below are kept so that loadDashboard can cancel the previous fetch
     * and flow collectors before it starts new ones. Without this, each refresh would add another
     * collector that emits into the same state.
     */
    private var skeletonDashboardJob: Job? = null
    private var convenienceDashboardRequestJob: Job? = null
    private var cityJob: Job? = null
    private var overviewJob: Job? = null
    /**
     * Nothing in this class resets the flag, so a refresh does not report the feedback again
     * during the ViewModel's lifetime.
     */
    private var isElteRexShown = false
    /**
     * Sent unchanged as the filter argument of every getConvenienceData call.
     */
    private var filterMap: Map<String, String> = emptyMap()

    /**
     * Starts with the skeleton provider's initial state, so collectors have a placeholder to show
     * before any data arrives.
     */
    private val _convenienceScenarioFlow = MutableStateFlow<ConvenienceViewState>(skeletonDisplayProvider.createInitialState())
    val convenienceScenarioFlow = _convenienceScenarioFlow as StateFlow<ConvenienceViewState>

    private val _dashBoard = MutableLiveData<ConvenienceStateDetails>()
    val dashboard: LiveData<ConvenienceStateDetails> = _dashBoard

    private val _alert = SingleLiveEvent<String>()
    val alert: LiveData<String> = _alert

    private val _refreshError = MutableLiveData<RefreshErrorDisplay>()
    val refreshError: LiveData<RefreshErrorDisplay> = _refreshError

    private val refreshFlow = MutableSharedFlow<Unit>()
    val refreshEvents = refreshFlow as SharedFlow<Unit>

    /**
     * Only refreshDashboard sets this to true. The fetch in loadDashboard sets it back to false on
     * both failure and success.
     */
    private val isLoading = MutableStateFlow(false)
    val loading = isLoading as StateFlow<Boolean>

    private val _dashBoardData = MutableLiveData<City>()
    val dashBoardData: LiveData<City> = _dashBoardData

    private val _overviewData = MutableLiveData<ReservationDetails>()
    val overviewData: LiveData<ReservationDetails> = _overviewData

    /**
     * The provider turns the current state into a skeleton state before loading. The display flow
     * collector that loadDashboard starts can then replace that skeleton with real data. Passing
     * false here selects offline-first caching.
     */
    fun init() {
        newRelicSpeedTracker.recordEvent("CONVENIENCE_VM_INIT")
        viewModelScope.launch {
            val initialState = _convenienceScenarioFlow.value
            val updatedState = skeletonDisplayProvider.provideState(initialState)
            _convenienceScenarioFlow.emit(updatedState)
            loadDashboard(false)
        }
    }

    fun onHotelSelected(hotelCode: String) {
    }

    fun setDestination(destination: ReservationNavigationAction) {
        this.navigationDestination = destination
    }

    /**
     * The running jobs are cancelled before loading is set to true. Otherwise an earlier fetch
     * could finish and set loading back to false while this refresh is still running.
     */
    fun refreshDashboard() {
        viewModelScope.launch {
            skeletonDashboardJob?.cancel()
            convenienceDashboardRequestJob?.cancel()
            isLoading.emit(true)

            val initialState = _convenienceScenarioFlow.value
            val updatedState = skeletonDisplayProvider.provideState(initialState)
            _convenienceScenarioFlow.emit(updatedState)
            // refreshContent is called before loadDashboard(true), so the online-only fetch starts
            // after this call returns.
            switchToRecentlySyncedDataBase.refreshContent()
            loadDashboard(true)
        }
    }

    /**
     * The stored alert is deleted first and the alert is removed from the view state after that.
     * If deleteById throws, the block stops and the alert stays on screen.
     */
    fun closeAlert(alert: ConvenienceAlert) {
        launchInViewModelScope {
            closeConvenienceAlert.deleteById(alert.id)
            val currentState = _convenienceScenarioFlow.value
            val updatedState = displayUpdater.removeMatchingAlert(currentState, alert)
            _convenienceScenarioFlow.emit(updatedState)
        }
    }

    /**
     * clearElteRexStates starts its own coroutine. The selection is therefore cleared without
     * waiting for the check-in or checkout state to be cleared.
     */
    fun closeElteRex(reservationID: ReservationID, type: StayEventType) {
        launchInViewModelScope {
            clearElteRexStates(reservationID, type)
            val currentState = _convenienceScenarioFlow.value
            val updatedState = displayUpdater.clearSelection(currentState)
            _convenienceScenarioFlow.emit(updatedState)
        }
    }

    fun trackScreen(trackingKey: String) {
        tracker.trackKey(trackingKey)
    }

    fun postMessage(message: String) {
        _alert.postValue(message)
    }

    /**
     * The visibility change goes through the reducer, so the flag is kept in the same scenario
     * state that the screen renders.
     */
    fun showMembershipIdSheet(visible: Boolean) {
        launchInViewModelScope {
            val currentState = _convenienceScenarioFlow.value
            val updatedState = displayUpdater.updateVisibility(currentState, visible)
            _convenienceScenarioFlow.emit(updatedState)
        }
    }

    /**
     * Only the two failure types do any work. A failed check-in clears the saved check-in state,
     * and a failed checkout goes through the cancel use case. Every other type does nothing.
     */
    fun clearElteRexStates(reservationID: ReservationID, type: StayEventType) {
        launchInViewModelScope {
            when (type) {
                StayEventType.CHECKIN_FAILED -> clearSavedCheckInState.clearState(reservationID)
                StayEventType.CHECKOUT_FAILED -> clearStartedCheckout.cancelReservation(reservationID)
                else -> Unit
            }
        }
    }

    // Reports the micro feedback only the first time it is shown.
    private fun trackElteRex(display: ConvenienceElteRexDisplay) {
        // The flag is set before the call to the reporter. A display emitted again by the flow
        // therefore returns here without reporting.
        if (isElteRexShown) return
        isElteRexShown = true
        // The survey id is sent as a string, taken from toString on the form's surveyId.
        elteRexTracker.onFeedbackShown(
            id = display.elteRex.form.surveyId.toString(),
            type = display.elteRex.type.analyticsValue,
            question = display.elteRex.form.starQuestionLS,
        )
    }

    /**
     * Starts one fetch and three long-lived collectors. The fetch returns a success or failure
     * result, while the collectors push the repository's updates into this ViewModel's outputs.
     */
    private fun loadDashboard(forceRemote: Boolean) {
        skeletonDashboardJob?.cancel()
        convenienceDashboardRequestJob?.cancel()
        cityJob?.cancel()
        overviewJob?.cancel()
        skeletonDashboardJob = viewModelScope.launch {
            // For example, refreshDashboard passes true and gets OnlineOnly, while init passes
            // false and gets OfflineFirst.
            val cachingStrategy = if (forceRemote) {
                CachingStrategy.OnlineOnly
            } else {
                CachingStrategy.OfflineFirst
            }
            convenienceFlowPresentationRepository.getConvenienceData(cachingStrategy, filterMap)
                .onFailure {
                    // Loading is reset on failure as well, so the refresh indicator cannot stay on
                    // after an error.
                    isLoading.value = false
                    Logger2.appLogger.error(it, "dashboard encountered error")
                }
                .onSuccessAsync {
                    isLoading.emit(false)
                    Logger2.appLogger.log("dashboard finished loading")
                }
        }

        convenienceDashboardRequestJob = convenienceFlowPresentationRepository.displayFlow()
            .catch {
                Logger2.appLogger.error(it, "dashboard encountered error")
            }
            .onEach {
                Logger2.appLogger.log("updateDisplay pushed to scenario flow")
                // Tracking runs before the emit, and only when the display carries feedback data.
                it.elteRex.data?.let(::trackElteRex)
                _convenienceScenarioFlow.emit(it)
            }
            .launchIn(viewModelScope)

        cityJob = convenienceFlowPresentationRepository.cityFlow()
            .onEach {
                // postValue is used so the city value can be set from whatever thread the flow
                // emits on.
                _dashBoardData.postValue(it)
            }
            .launchIn(viewModelScope)
        // The overview collector works the same way as the city collector and is cancelled along
        // with the others on the next load.
        overviewJob = convenienceFlowPresentationRepository.overviewFlow()
            .onEach {
                _overviewData.postValue(it)
            }
            .launchIn(viewModelScope)
    }
}
