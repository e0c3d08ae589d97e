/*
 * Turns the drinks order step info into a display model. updateDisplay stores the info and maps it
 * in a coroutine, then posts the display and clears the loading flag that init set to true.
 * updateStepType and resendStepInfo reuse whichever info was stored last.
 */
package drinks

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.fnb.ordersteps.DrinksDisplayMapper
import app.torbero.drinks.TorbeRoOrderStepsDrinksDisplay
import app.torbero.orderstep.TorbeRoOrderStepInfo as OrderStepInfo
import livedata.SingleLiveEvent
import dining.torbero.ServingType
import kotlinx.coroutines.launch

class DrinksViewModel(private val displayMapper: DrinksDisplayMapper) : ViewModel() {

    /**
     * Stays null until updateDisplay runs, and until then updateStepType does nothing.
     */
    private var stepInfo: OrderStepInfo? = null

    private val mutableDisplay = MutableLiveData<TorbeRoOrderStepsDrinksDisplay>()
    val display: LiveData<TorbeRoOrderStepsDrinksDisplay> = mutableDisplay

    private val stepInfoEvents = SingleLiveEvent<OrderStepInfo>()
    val stepInfoLiveData: LiveData<OrderStepInfo> = stepInfoEvents

    private val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = mutableLoading

    fun updateStepType(type: ServingType) {
        stepInfo = stepInfo?.copy(selectedServingType = type)
        stepInfo?.let { updateDisplay(it) }
    }

    init {
        (loading as MutableLiveData).postValue(true)
    }

    /**
     * The info is stored before mapping starts, so an updateStepType call made while mapping runs
     * already copies it.
     */
    fun updateDisplay(stepInfo: OrderStepInfo) {
        this.stepInfo = stepInfo
        viewModelScope.launch {
            val result = displayMapper.map(stepInfo)
            mutableDisplay.postValue(result)
            mutableLoading.postValue(false)
        }
    }

    /**
     * Posts the stored info, which is null if updateDisplay has never run.
     */
    fun resendStepInfo() {
        stepInfoEvents.postValue(stepInfo)
    }
}
