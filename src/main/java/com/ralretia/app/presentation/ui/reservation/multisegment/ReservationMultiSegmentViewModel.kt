/*
 * Loads a reservation overview for the multi-segment screen and exposes the result as three
 * LiveData streams: mapped segments, an error type, and a loading flag. setReservation must be
 * called first, because it stores the ID and color and starts an offline-first load. Until then,
 * refresh and retry do nothing. Each fetch clears the error, calls the use case in viewModelScope,
 * and posts either segments or an error. It then always posts loading as false.
 */
package com.ralretia.app.presentation.ui.reservation.multisegment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cache.CachingStrategy
import com.ralretia.app.domain.reservation.model.keep.ReservationID
import multisegment.ReservationMultiSegmentDisplayMapper
import app.error.mapping.ErrorMapper
import app.dialog.DialogType as ErrorType
import app.common.extension.onFailureAsync
import app.common.extension.onSuccessAsync
import kotlinx.coroutines.launch
import reservation.ui.model.ReservationListItem
import multiroom.MultiRoomOverviewTracking
import app.reservation.usecase2.GetReservationOverview

class ReservationMultiSegmentViewModel(
    private val getReservationOverview: GetReservationOverview,
    private val displayMapper: ReservationMultiSegmentDisplayMapper,
    private val errorMapper: ErrorMapper,
    private val reservationMultiSegmentTracker: MultiRoomOverviewTracking
) : ViewModel() {


    /**
     * Set only through setReservation, together with color, so color is non-null whenever this is.
     */
    private var overviewId: ReservationID? = null
    private var color: Int? = null

    private val overviewLiveData: MutableLiveData<ErrorType?> = MutableLiveData()
    val overview: LiveData<ErrorType?> = overviewLiveData

    private val segmentsLiveData: MutableLiveData<List<ReservationListItem>> = MutableLiveData()
    val segments: LiveData<List<ReservationListItem>> = segmentsLiveData

    private val loadingLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val loading: LiveData<Boolean> = loadingLiveData

    private fun fetchReservationOverview(cachingStrategy: CachingStrategy) {
        // Returns quietly when setReservation has not run yet.
        val reservationId = overviewId ?: return
        viewModelScope.launch {
            // Clears any earlier error so that it is not shown while a new attempt runs.
            overviewLiveData.postValue(null)
            // Only show the loading state if no loading state was set before
            loadingLiveData.postValue(loadingLiveData.value == null)
            // Suspends until the use case returns. The loading flag is true for the first fetch
            // only, because its value starts as null. After that first fetch posts false, later
            // refreshes also post false and show no spinner.
            val result = getReservationOverview(reservationId, cachingStrategy)
            // The color passed to the mapper falls back to 0, although the guard above means it
            // was already set.
            result.onSuccessAsync { reservationOverview ->
                segmentsLiveData.postValue(displayMapper.map(reservationOverview, color ?: 0))
            }.onFailureAsync { error ->
                overviewLiveData.postValue(errorMapper.toErrorType(error))
            }
            // This runs after either branch, so loading ends on both success and failure.
            loadingLiveData.postValue(false)
        }
    }

    /**
     * Calling this again with another ID switches to that reservation and reloads it.
     */
    fun setReservation(overviewId: ReservationID, color: Int) {
        this.overviewId = overviewId
        this.color = color
        refresh()
    }

    /**
     * Serves cached data first when the strategy allows it.
     */
    fun refresh() = fetchReservationOverview(CachingStrategy.OfflineFirst)

    /**
     * Skips the cache so that a failed load is retried against the network.
     */
    fun retry() {
        fetchReservationOverview(CachingStrategy.OnlineOnly)
    }
}
