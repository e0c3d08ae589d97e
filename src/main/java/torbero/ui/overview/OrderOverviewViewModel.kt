/*
 * Maps the order step info given to setInfo into an overview display in a coroutine, and emits
 * comment edits as one-shot info events; updateComment relies on setInfo having stored info first.
 */
package torbero.ui.overview

import livedata.SingleLiveEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.fnb.overview.TorbeRoOrderOverviewDisplay
import app.torbero.orderstep.TorbeRoOrderStepInfo as OrderStepInfo
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import orderoverview.OrderOverviewDisplayMapper

class OrderOverviewViewModel(
    private val displayMapper: OrderOverviewDisplayMapper
) : ViewModel() {
    /**
     * Holds the last mapping launch so that a new update can cancel it first.
     */
    private var updateJob: Job? = null

    private val _display = MutableLiveData<TorbeRoOrderOverviewDisplay>()
    val display: LiveData<TorbeRoOrderOverviewDisplay> = _display

    private val _info = SingleLiveEvent<OrderStepInfo>()
    val info: LiveData<OrderStepInfo> = _info
    private var currentInfo: OrderStepInfo? = null

    fun setInfo(info: OrderStepInfo) {
        this.currentInfo = info
        updateDisplay(info)
    }

    private fun updateDisplay(info: OrderStepInfo) {
        // Without menu info or a basket nothing is mapped, and display keeps its last value.
        val menuInfo = info.menuInfo ?: return
        val basket = info.basket ?: return

        updateJob?.cancel()

        updateJob = viewModelScope.launch {
            _display.postValue(displayMapper.map(menuInfo, basket, menuInfo.outletMenu.categories, info.comment))
        }
    }

    fun updateComment(comment: String) {
        // Trims the comment and turns a blank one into null, so "  hi " gives "hi"; the stored
        // info and display stay unchanged.
        _info.postValue(currentInfo?.copy(comment = comment.trim().takeIf { it.isNotEmpty() }))
    }
}
