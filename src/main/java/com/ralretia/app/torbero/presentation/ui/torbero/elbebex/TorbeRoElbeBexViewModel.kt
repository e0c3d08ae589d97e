/*
 * Holds the elbeBex screen state: a loading flag, a display mapped from the outlet info, and a
 * one-shot list of outlet ids. Loading starts as true. setOutletsInfo stores the info and starts a
 * coroutine. That coroutine totals recent orders across all outlets, posts the mapped display and
 * then clears the loading flag.
 */
package com.ralretia.app.torbero.presentation.ui.torbero.elbebex

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import livedata.SingleLiveEvent

import app.dining.pickup.TorbeRoElbeBexDisplay as ElbeBexListDisplay
import app.torbero.permission.TorbeRoElbeBexDisplayMapper
import app.order.GetOutletOrders
import app.tresult.getOrNull

import dining.torbero.TorbeRoPickHotelInfo

import kotlinx.coroutines.launch

class TorbeRoElbeBexViewModel(
    private val displayMapper: TorbeRoElbeBexDisplayMapper,
    private val getTorbeRoRecentOrderStatuses: GetOutletOrders
) : ViewModel() {

    private var outletsInfo: TorbeRoPickHotelInfo? = null

    private val mutableDisplay = MutableLiveData<ElbeBexListDisplay?>()
    val display: LiveData<ElbeBexListDisplay?>
        get() = mutableDisplay
    private val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean>
        get() = mutableLoading
    private val mutableRecentOrderNames = SingleLiveEvent<List<String>>()
    val recentOrderNames: LiveData<List<String>>
        get() = mutableRecentOrderNames

    /**
     * Loading stays true until an updateDisplay coroutine finishes, so it clears only after
     * setOutletsInfo has been called.
     */
    init {
        mutableLoading.postValue(true)
    }

    fun setOutletsInfo(outletsInfo: TorbeRoPickHotelInfo) {
        this.outletsInfo = outletsInfo
        updateDisplay()
    }

    private fun updateDisplay() {
        viewModelScope.launch {
            // Outlets are queried one after another. A failed lookup counts as 0, so outlets with
            // 2 orders, a failure and 3 orders give a total of 5.
            val orderCounts = outletsInfo?.menuSetup?.map { infoOutlet ->
                getTorbeRoRecentOrderStatuses(infoOutlet.identifier.outletId).getOrNull()?.size ?: 0
            }
            mutableDisplay.postValue(
                outletsInfo?.let { info ->
                    displayMapper.map(info, orderCounts?.sum() ?: 0)
                }
            )
            mutableLoading.postValue(false)
        }
    }

    /**
     * Sends the outlet ids through the single-event stream, so an observer receives them once.
     * Nothing is posted when the info or its menuSetup is null.
     */
    fun updateOutletNames() {
        outletsInfo?.menuSetup?.let { menuSetup ->
            mutableRecentOrderNames.postValue(menuSetup.map { it.identifier.outletId })
        }
    }
}
