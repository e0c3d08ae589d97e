/*
 * Fetches orders off the main thread, turns the earliest one into a display model published
 * through state, and after a successful fetch signals a snackbar eight seconds later. Only init
 * writes either output, so observers see nothing until it is called; fetch failures are only
 * logged.
 */
package app.torbero.success

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.extension.onSuccessAsync
import app.dining.result.TorbeRoLegacySuccessDisplay
import app.torbero.usecase.GetOrdersUseCase
import app.tresult.onFailure
import app.tresult.onSuccess
import display.success.TorbeRoLegacySuccessDisplayMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.logger.Logger as Logger2
import navigation.NavigationIds

class TorbeRoLegacySuccessViewModel(
    private val displayMapper: TorbeRoLegacySuccessDisplayMapper,
    private val getTorbeRoOrder: GetOrdersUseCase
) : ViewModel() {
    private val mutableState: MutableLiveData<TorbeRoLegacySuccessDisplay> = MutableLiveData()
    val state: LiveData<TorbeRoLegacySuccessDisplay> = mutableState

    /**
     * Carries Unit because only the fact that something was emitted matters; as with any LiveData,
     * a newly attached observer receives the last posted value again.
     */
    private val mutableSnackbar: MutableLiveData<Unit> = MutableLiveData()
    val snackbar: LiveData<Unit> = mutableSnackbar

    private fun delaySnackbar() {
        viewModelScope.launch {
            // This runs in its own viewModelScope coroutine, so the fetch block goes on without
            // waiting; clearing the ViewModel within 8000 ms cancels it and nothing is posted.
            delay(8000)
            mutableSnackbar.postValue(Unit)
        }
    }

    /**
     * Every call starts a new fetch and, on success, a new snackbar timer.
     */
    fun init(source: Int) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                getTorbeRoOrder.getOrders()
                    .onSuccess {
                        // Fires on any success, even an empty list that posts no state.
                        delaySnackbar()
                    }
                    .onSuccessAsync { orders ->
                        // Earliest order by time is the one displayed
                        val sortedList = orders
                            .sortedWith(Comparator { o1, o2 ->
                                compareValues(
                                    o1.time,
                                    o2.time
                                )
                            })

                        // An empty list on success posts no state.
                        val first = sortedList.firstOrNull() ?: return@onSuccessAsync
                        // postValue is used because this runs on the IO dispatcher; the flag is
                        // true only when opened from NavigationIds.AddTorbeRo.
                        mutableState.postValue(displayMapper.map(first, source == NavigationIds.AddTorbeRo))
                    }
                    .onFailure { Logger2.logger.d(it) }
            }
        }
    }
}
