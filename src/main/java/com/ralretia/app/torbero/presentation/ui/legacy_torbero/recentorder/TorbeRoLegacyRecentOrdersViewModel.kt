/*
 * Loads orders once when created and exposes them as display items: the use case's result is
 * mapped on success and posted to LiveData, while failures are only logged.
 */
package com.ralretia.app.torbero.presentation.ui.legacy_torbero.recentorder

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import recentorder.RecentOrderDisplayMapper
import app.display3.RecentOrderDisplay
import kotlinx.coroutines.launch
import app.common.extension.onSuccessAsync
import app.torbero.usecase.GetOrdersUseCase
import app.tresult.onFailure
import app.logger.Logger as AppLogger

class TorbeRoLegacyRecentOrdersViewModel(
        private val displayMapper: RecentOrderDisplayMapper,
        private val getTorbeRoOrders: GetOrdersUseCase
) :
        ViewModel() {

    private val mutableOrders = MutableLiveData<List<RecentOrderDisplay>>()
    val orders: LiveData<List<RecentOrderDisplay>> = mutableOrders

    init {
        // Runs in viewModelScope, so the load is cancelled when the view model is cleared;
        // postValue lets the update be made from any thread.
        viewModelScope.launch {
            getTorbeRoOrders.getOrders()
                .onSuccessAsync  {
                     displayMapper.map(it)
                        .also(mutableOrders::postValue)
                }
                .onFailure { AppLogger.d(it) }
        }
    }

}
