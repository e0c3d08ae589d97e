/*
 * Loads recent orders for one or more outlets and exposes them, a loading flag and an error dialog
 * type as LiveData. initVM merges the outlet ids and fetches each one concurrently in
 * viewModelScope. It drops failed fetches, flattens the remaining results into one list and maps
 * that list for display with the hotel info. An error is posted only when the combined list is
 * empty.
 */
package com.ralretia.app.torbero.presentation.ui.torbero.recentorders

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dialog.DialogType
import app.error.mapping.ErrorMapper
import hv.RecentOrdersDisplayMapper
import app.fnb.orderdisplay.DisplayItem
import app.order.GetOutletOrders
import app.tresult.getOrNull
import app.tresult.onFailure
import dining.torbero.TorbeRoPickHotelInfo
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import timber.log.Timber

class TorbeRoRecentOrdersViewModel(
    private val getTorbeRoRecentOrderStatuses: GetOutletOrders,
    private val displayMapper: RecentOrdersDisplayMapper,
    private val errorMapper: ErrorMapper
) : ViewModel() {
    
    private val _orders = MutableLiveData<List<DisplayItem>>()
    val orders: LiveData<List<DisplayItem>> = _orders
    
    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading
    
    private val _error = MutableLiveData<DialogType>()
    val error: LiveData<DialogType> = _error
    
    
    fun initVM(hotelOutletInfo: TorbeRoPickHotelInfo, outletId: String?, outletIds: Array<String>?) {
        _loading.postValue(true)
        
        // Array ids come first, then the single id. For example, outletIds [A, B] with outletId C
        // fetches A, B, C, while null for both means no fetches.
        val outletsToFetch: MutableList<String> = mutableListOf()
        outletIds?.let { outletsToFetch.addAll(it) }
        outletId?.let { outletsToFetch.add(it) }
        
        viewModelScope.launch {
            // Failures are collected so the first one can be reported when no orders were loaded at all.
            val thrown: MutableList<Throwable> = mutableListOf()
            outletsToFetch
                .map { id ->
                    async {
                        getTorbeRoRecentOrderStatuses(id)
                            .onFailure {
                                Timber.d(it)
                                thrown.add(it)
                            }
                            .getOrNull()
                    }
                }
                .mapNotNull { it.await() }
                .flatten()
                .run {
                    if (isEmpty()) {
                        // When nothing failed but every outlet returned no orders, a plain
                        // Exception is mapped instead.
                        _error.postValue(errorMapper.toErrorType(thrown.firstOrNull() ?: Exception()))
                        return@run
                    }
                    _orders.postValue(displayMapper.map(this, hotelOutletInfo))
                }
            _loading.postValue(false)
        }
    }
}
