/*
 * Loads a reservation's per-day housekeeping attributes, turns them into a schedule, saves that
 * schedule back and exposes display state, errors, title, toasts and locked-day events as
 * LiveData. initVM must run first. It fetches the attributes and then the reservation details, and
 * initializeHousekeepingDates stores details and perDayAttributes. switchAll, switchDay,
 * lockedDayClicked and showReservationName read those fields and do nothing while they are still
 * null. Both toggle paths go through saveAttributes, which persists the new list and then either
 * adopts it or redraws the previous one. isFragmentRoot is read each time a display is mapped, so
 * setFragmentRoot affects only states posted after it is called.
 */
package com.ralretia.app.presentation.ui.housekeeping_daily

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.checkin4.ReservationDetails
import app.reservation.usecase2.GetReservationDetails as GetReservation
import app.common.extension.onFailureAsync
import app.common.extension.onSuccessAsync
import app.common.extension.replaceWhere
import app.housekeeping.HousekeepingPerDayDisplay
import app.housekeeping.LockedToastDisplay
import app.housekeeping.tracking.HousekeepingTracker
import housekeeping3.HousekeepingPerDayAttribute
import app.housekeeping5.GetReservationAttributes
import app.housekeeping5.SetReservationAttributes
import app.housekeeping5.ShouldShowInfoToast
import app.tresult.getOrNull
import app.tresult.onFailure

import com.ralretia.app.domain.reservation.model.keep.ReservationID

import housekeeping.HousekeepingTextProvider
import housekeeping6.HousekeepingPerDayDisplayMapper
import housekeeping6.HousekeepingPerDayScheduleMapper
import housekeeping6.HousekeepingSwitchAllMapper
import housekeeping6.LockedToastDisplayMapper

import livedata.SingleLiveEvent

import kotlinx.coroutines.launch

import app.logger.Logger

class HousekeepingPerDayViewModel(
    private val getHousekeepingStatus: GetReservationAttributes,
    private val getReservation: GetReservation,
    private val updateHousekeepingStatus: SetReservationAttributes,
    private val errorProvider: HousekeepingTextProvider,
    private val tracker: HousekeepingTracker,
    private val housekeepingPerDayDisplayMapper: HousekeepingPerDayDisplayMapper,
    private val switchAllMapper: HousekeepingSwitchAllMapper,
    private val shouldShowInfoToast: ShouldShowInfoToast,
    private val lockedToastDisplayMapper: LockedToastDisplayMapper,
    private val housekeepingPerDayScheduleMapper: HousekeepingPerDayScheduleMapper,
) : ViewModel() {
    private var isFragmentRoot = false
    /**
     * Null until initializeHousekeepingDates runs; lockedDayClicked, showReservationName and
     * saveAttributes need it set.
     */
    private var details: ReservationDetails? = null
    /**
     * Holds the schedule mapper's output rather than the raw fetched attributes, and is replaced
     * only after a successful save.
     */
    private var perDayAttributes: List<HousekeepingPerDayAttribute>? = null

    private val mutableState = MutableLiveData<HousekeepingPerDayDisplay>()
    val state: LiveData<HousekeepingPerDayDisplay> = mutableState

    private val mutableErrorEvent = MutableLiveData<Unit>()
    val errorEvent: LiveData<Unit> = mutableErrorEvent

    private val mutableTitle = MutableLiveData<String>()
    val title: LiveData<String> = mutableTitle

    private val mutableNavigationEvents = SingleLiveEvent<LockedToastDisplay>()
    val navigationEvents: LiveData<LockedToastDisplay> = mutableNavigationEvents

    private val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = mutableLoading

    private val mutableToastMessages = SingleLiveEvent<String>()
    val toastMessages: LiveData<String> = mutableToastMessages

    fun initVM(reservationId: ReservationID) {
        viewModelScope.launch {
            // Landing is tracked before any fetch, so it is recorded even when loading later
            // fails.
            tracker.trackLanding()
            mutableLoading.postValue(true)

            getHousekeepingStatus(reservationId)
                .onSuccessAsync { attributes ->
                    val reservation = getReservation.getReservationDetails(reservationId).getOrNull()
                    // If the reservation cannot be read, initialisation stops and an error event is
                    // posted.
                    if (reservation != null) {
                        initializeHousekeepingDates(reservation, attributes)
                    } else {
                        mutableErrorEvent.postValue(Unit)
                    }
                }
                .onFailure {
                    Logger.e(it)
                    mutableErrorEvent.postValue(Unit)
                }
        }
    }

    fun lockedDayClicked(attribute: HousekeepingPerDayAttribute) {
        viewModelScope.launch {
            details?.let { mutableNavigationEvents.postValue(lockedToastDisplayMapper.map(attribute, it.reservation)) }
        }
    }

    fun showReservationName() {
        details?.reservation?.hotel?.hotelCode?.let { mutableToastMessages.postValue(it) }
    }

    fun setFragmentRoot(isFragmentRoot: Boolean) {
        this.isFragmentRoot = isFragmentRoot
    }

    fun switchAll(enabled: Boolean) {
        viewModelScope.launch {
            tracker.trackToggleAll()
            // The toggle-all is tracked before these guards, so a tap before initialisation
            // finishes is tracked but changes nothing.
            val currentDetails = details ?: return@launch
            val currentAttributes = perDayAttributes ?: return@launch
            val newState = switchAllMapper.map(enabled, currentDetails.reservation, currentAttributes)
            saveAttributes(newState, currentAttributes)
        }
    }

    fun switchDay(attribute: HousekeepingPerDayAttribute) {
        viewModelScope.launch {
            val currentAttributes = perDayAttributes ?: return@launch
            // Track the toggled day as an offset from the first day of the schedule
            currentAttributes
                .firstOrNull()
                ?.let {
                    // The offset is counted in days from the first scheduled day; for example, a
                    // first day of 10 March and a toggled day of 12 March give 2.
                    val index = (attribute.date.toEpochDay() - it.date.toEpochDay()).toInt()
                    tracker.trackDayToggle(index)
                }
            // Entries are matched on dayOfYear alone, so the toggled attribute replaces whichever
            // entry has the same day number.
            val newState = currentAttributes.replaceWhere(attribute) { it.date.dayOfYear == attribute.date.dayOfYear }
            saveAttributes(newState, currentAttributes)
        }
    }

    private suspend fun initializeHousekeepingDates(
        details: ReservationDetails,
        attributes: List<HousekeepingPerDayAttribute>,
    ) {
        this.details = details
        // The mapped schedule, not the fetched list, is what gets stored and saved.
        perDayAttributes = housekeepingPerDayScheduleMapper.map(details, attributes)

        val currentAttributes = perDayAttributes ?: return
        // The schedule is written back before anything is shown, and the display is posted only if
        // both this save and the toast query succeed.
        updateHousekeepingStatus(details.reservation.identifier, currentAttributes)
            .onSuccessAsync {
                shouldShowInfoToast(details).onSuccessAsync { showInfo ->
                    mutableState.postValue(
                        housekeepingPerDayDisplayMapper.map(
                            details = details,
                            checkedAttributes = currentAttributes,
                            isFragmentRoot = isFragmentRoot,
                            shouldShowInfoToast = showInfo,
                        ),
                    )
                }.onFailure {
                    Logger.e(it)
                    mutableErrorEvent.postValue(Unit)
                }
                // Loading is cleared once the save succeeds, whether or not the toast query
                // succeeded.
                mutableLoading.postValue(false)
            }
            .onFailure {
                Logger.e(it)
                mutableErrorEvent.postValue(Unit)
            }
    }

    private suspend fun saveAttributes(
        newState: List<HousekeepingPerDayAttribute>,
        oldState: List<HousekeepingPerDayAttribute>,
    ) {
        // Without details there is no reservation identifier to save under, so the toggle is
        // dropped.
        val currentDetails = details ?: return
        // The current display is reposted with switchesLoading set, so the switches show as busy
        // during the save. This step is skipped when no state has been posted yet.
        mutableState.value?.let { mutableState.postValue(it.copy(switchesLoading = true)) }
        updateHousekeepingStatus(currentDetails.reservation.identifier, newState)
            .onSuccessAsync {
                // The list is adopted only on success, so after a failed save the next toggle
                // starts again from the old list.
                perDayAttributes = newState
                // The success display is mapped without shouldShowInfoToast, unlike the initial
                // display.
                mutableState.postValue(
                    housekeepingPerDayDisplayMapper.map(
                        details = currentDetails,
                        checkedAttributes = newState,
                        isFragmentRoot = isFragmentRoot,
                    ),
                )
            }
            .onFailureAsync {
                // On failure the title shows the update-failure text and the old list is drawn
                // again, which puts the switches back to their state before the toggle.
                mutableTitle.postValue(errorProvider.fetchFailedUpdateText())
                mutableState.postValue(
                    housekeepingPerDayDisplayMapper.map(
                        details = currentDetails,
                        checkedAttributes = oldState,
                        isFragmentRoot = isFragmentRoot,
                    ),
                )
            }
            .onFailure { Logger.e(it) }
    }
}
