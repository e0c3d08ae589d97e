/*
 * Loads reservation overviews and publishes the list, a loading flag, errors and a refresh banner
 * as LiveData for the screen. Creating the view model loads the banner, and refresh and
 * fetchPrevious run the same fetch with different caching strategies. Each fetch clears earlier
 * errors first, then posts either the mapped list or an error. What kind of error it posts depends
 * on whether a list is already loaded.
 */
package com.ralretia.app.presentation.ui.reservation.overview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cache.CachingStrategy
import app.dialog.DialogType
import reservation.checkin.ReservationOverviewDisplayMapper
import app.ui.error.CMRefreshErrorDisplay as RefreshErrorDisplay
import app.error.mapping.ErrorMapper
import app.common.extension.onFailureAsync
import app.common.extension.onSuccessAsync
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent
import com.ralretia.app.common_presentation.ui.components.refresh.model.RefreshDisplay
import refresherror.RefreshErrorProvider
import app.reservation.refresh.ReservationOverviewRefreshDisplayProvider as RefreshDisplayProvider
import app.ui.reservation2.ReservationListHeader
import app.booking5.BookingReporter
import app.reservation.usecase2.GetReservationOverviews

class ReservationOverviewViewModel(
    private val refreshDisplayProvider: RefreshDisplayProvider,
    private val refreshErrorProvider: RefreshErrorProvider,
    private val getReservationOverviews: GetReservationOverviews,
    private val displayMapper: ReservationOverviewDisplayMapper,
    private val tracker: BookingReporter,
    private val errorMapper: ErrorMapper,
) : ViewModel() {

    /**
     * Holds a refresh-error display that is shown on top of a list that is already loaded. It is
     * set to null at the start of each fetch.
     */
    private val mutableState = MutableLiveData<RefreshErrorDisplay?>()
    val state: LiveData<RefreshErrorDisplay?> = mutableState

    /**
     * Holds the mapped error type, which is set only when a fetch fails before any list has
     * loaded.
     */
    private val mutableHeader = MutableLiveData<DialogType?>()
    val header: LiveData<DialogType?> = mutableHeader

    private val mutableReservations = MutableLiveData<List<ReservationListHeader>>()
    val reservations: LiveData<List<ReservationListHeader>> = mutableReservations

    /**
     * Stays null until the first fetch, so the fetch code treats a null value as "first load".
     */
    private val mutableRefreshing = MutableLiveData<Boolean>()
    val refreshing: LiveData<Boolean> = mutableRefreshing

    private val mutableRefreshEvent = SingleLiveEvent<Unit>()
    val refreshEvent: LiveData<Unit> = mutableRefreshEvent

    private val mutableBanner = MutableLiveData<RefreshDisplay?>()
    val banner: LiveData<RefreshDisplay?> = mutableBanner

    /**
     * The banner loads once, when the view model is created, and does not wait for any fetch.
     */
    init {
        getRefreshDisplay()
    }

    private fun getRefreshDisplay() {
        viewModelScope.launch {
            mutableBanner.postValue(refreshDisplayProvider.getDisplay())
        }
    }

    private fun fetchReservationOverviews(cachingStrategy: CachingStrategy) {
        viewModelScope.launch {
            mutableState.postValue(null)
            mutableHeader.postValue(null)
            // The refresh indicator is only shown on the very first load
            mutableRefreshing.postValue(mutableRefreshing.value == null)

            getReservationOverviews.fetchOverviews(cachingStrategy)
                .onSuccessAsync { reservations ->
                    mutableReservations.postValue(displayMapper.createDisplayList(reservations))
                }
                .onFailureAsync { error ->
                    // Without any loaded list show the mapped error, otherwise keep the list and show a refresh error
                    when (mutableReservations.value) {
                        // errorMapper turns the failure into a DialogType, which is exposed
                        // through header.
                        null -> mutableHeader.postValue(errorMapper.toErrorType(error))
                        else -> mutableState.postValue(refreshErrorProvider.getDisplay())
                    }
                }

            // This runs after the result has been handled, on success or failure, so the loading
            // flag is cleared on both paths.
            mutableRefreshing.postValue(false)
        }
    }

    /**
     * OfflineFirst is used for normal refreshes, and OnlineOnly is used for fetchPrevious.
     */
    fun refresh() = fetchReservationOverviews(CachingStrategy.OfflineFirst)

    fun fetchPrevious() = fetchReservationOverviews(CachingStrategy.OnlineOnly)

    /**
     * Inside with, postValue targets refreshEvent, which tells observers to start again, and the
     * booking-started report is sent after it.
     */
    fun onRetry() = with(mutableRefreshEvent) {
        postValue(Unit)
        tracker.reportBookingStarted()
    }
}
