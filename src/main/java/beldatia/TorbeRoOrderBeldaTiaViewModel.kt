/*
 * Holds the state of a multi-step order flow for its screen. startFlow loads the step info and the
 * total step count from the basket, menu and profile, then redraws the current step. showStep
 * stores new info and moves to the next step, and advanceStep asks for the previous step or ends
 * the flow. Every step change goes through updateDisplay, which posts the step as current and maps
 * it with totalSteps into a display state in a coroutine. One-shot signals such as flowEnd,
 * itemSelect and singleDisplayInfo use SingleLiveEvent.
 */
package beldatia

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import livedata.SingleLiveEvent
import dining.torbero.TorbeRoBasket
import dining.torbero.TorbeRoSelectedOutletMenuInfo
import kotlinx.coroutines.launch
import torbero.orderflow.OrderBeldaTiaDisplayMapper
import torbero.orderflow.OrderStepsNavigator
import torbero.orderflow.OrderStepsStateMapper
import app.torbero.orderstep.OrderStep
import app.torbero.orderstep.TorbeRoOrderStepInfo as OrderStepInfo
import app.torbero.orderstep.TorbeRoOrderBeldaTiaDisplay as BeldaTiaDisplay
import app.tresult.getOrNull
import profile.GetInstantProfileUseCase

class TorbeRoOrderBeldaTiaViewModel(
    private val displayMapper: OrderBeldaTiaDisplayMapper,
    private val stepMapper: OrderStepsNavigator,
    private val infoMapper: OrderStepsStateMapper,
    private val getInstantProfile: GetInstantProfileUseCase
) : ViewModel() {

    /**
     * Stays 0 until the coroutine in startFlow computes it. Every display mapping and step
     * navigation call reads it.
     */
    private var totalSteps: Int = 0

    private val _stepCount = MutableLiveData<Int>()
    private val stepCount: LiveData<Int> = _stepCount

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    private val _displayInfo = MutableLiveData<OrderStepInfo?>()
    val displayInfo: LiveData<OrderStepInfo?> = _displayInfo

    private val _singleDisplayInfo = SingleLiveEvent<OrderStepInfo?>()
    val singleDisplayInfo: LiveData<OrderStepInfo?> = _singleDisplayInfo

    private val _flowEnd = SingleLiveEvent<Unit>()
    val flowEnd: LiveData<Unit> = _flowEnd

    private val _displayState = MutableLiveData<BeldaTiaDisplay>()
    val displayState: LiveData<BeldaTiaDisplay> = _displayState

    private val _itemSelect = SingleLiveEvent<String>()
    val itemSelect: LiveData<String> = _itemSelect

    /**
     * Starts at ORDER_OVERVIEW, and resetFlow sets it back there.
     */
    private val _currentStep = MutableLiveData<OrderStep>(OrderStep.ORDER_OVERVIEW)
    val currentStep: LiveData<OrderStep> = _currentStep

    /**
     * A non-null step is posted as current and mapped into a display state. A null step posts null
     * as current and leaves the display state as it was.
     */
    private fun updateDisplay(step: OrderStep?) {
        step?.let {
            viewModelScope.launch {
                _displayState.postValue(
                    displayMapper.map(totalSteps, it)
                )
            }
            _currentStep.postValue(it)
        } ?: _currentStep.postValue(null)
    }

    // Ends the flow when there is no step before the current one
    fun advanceStep() {
        // Reads _currentStep.value, which does not yet hold a value from a postValue that has not
        // run on the main thread.
        stepMapper.getPreviousStep(_currentStep.value, totalSteps)?.let {
            updateDisplay(it)
        } ?: _flowEnd.postValue(Unit)
    }

    fun clearDisplayInfo() {
        _displayInfo.postValue(null)
    }

    fun selectItem(itemId: String) {
        _itemSelect.postValue(itemId)
    }

    fun startLoading() {
        _isLoading.postValue(true)
        // Copies the current display info into the one-shot event alongside the loading flag.
        _singleDisplayInfo.postValue(_displayInfo.value)
    }

    fun setLoading(isLoading: Boolean) {
        _isLoading.postValue(isLoading)
    }

    fun startFlow(
        tableNumber: String?,
        menuInfo: TorbeRoSelectedOutletMenuInfo,
        basket: TorbeRoBasket
    ) {
        // Flow end is signalled here, and the loading below is skipped.
        if (basket.items.isEmpty()) {
            _flowEnd.postValue(Unit)
            return
        }
        viewModelScope.launch {
            _isLoading.postValue(true)
            val profile = getInstantProfile().getOrNull()
            val info = infoMapper.mapStepInfo(
                displayInfo.value,
                tableNumber,
                menuInfo,
                basket,
                profile
            )
            // Posts only when the mapped info is not equal to the current value, so observers get
            // no repeated emission.
            if (info != displayInfo.value) {
                _displayInfo.postValue(info)
            }
            // The count is set before the redraw, so the current step's display state is mapped
            // with the new total and not 0.
            totalSteps = stepMapper.getTotalStepCount(basket, menuInfo)
            updateDisplay(_currentStep.value)
        }
    }

    fun showStep(info: OrderStepInfo?, currentStep: OrderStep) {
        _displayInfo.postValue(info)
        // Moves forward from the step passed in, not from _currentStep.
        val newStep = stepMapper.getNextStep(currentStep, totalSteps)
        updateDisplay(newStep)
    }

    fun resetFlow() {
        // Both values are posted in this order, so the step is back at the overview when flowEnd
        // is delivered.
        _currentStep.postValue(OrderStep.ORDER_OVERVIEW)
        _flowEnd.postValue(Unit)
    }
}
