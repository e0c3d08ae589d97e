/*
 * Holds the order step info for the service type screen, picks a default service type, and posts a
 * mapped display model to observers. updateDisplay must be called first. Until it sets menuInfo,
 * selectServiceType and updatePhoneNumber do nothing, and publish posts null. Loading starts as
 * true and turns false once updateDisplay's coroutine has posted the mapped display.
 */
package app.torbero.viewmodel

import livedata.SingleLiveEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.torbero.mapper4.TorbeRoOrderStepsServiceTypeDisplayMapper
import app.torbero.ordersteps.TorbeRoOrderStepsServiceTypeDisplay
import app.torbero.orderstep.TorbeRoOrderStepInfo as OrderStepInfo
import dining.torbero.ServiceType
import kotlinx.coroutines.launch

class ServiceTypeViewModel(
    private val displayMapper: TorbeRoOrderStepsServiceTypeDisplayMapper,
) : ViewModel() {

    // Tracks the view state and is the base of the current state of the view.
    private var menuInfo: OrderStepInfo? = null

    private val mutableState = MutableLiveData<TorbeRoOrderStepsServiceTypeDisplay>()
    val state: LiveData<TorbeRoOrderStepsServiceTypeDisplay> = mutableState

    private val menuInfoChannel = SingleLiveEvent<OrderStepInfo?>()
    val menuInfoEvents: LiveData<OrderStepInfo?> = menuInfoChannel

    private val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = mutableLoading

    init {
        mutableLoading.postValue(true)
    }

    fun selectServiceType(serviceType: ServiceType) {
        menuInfo?.let {
            updateDisplay(
                it.copy(
                    selectedServiceType = serviceType
                )
            )
        }
    }

    fun updatePhoneNumber(number: String) {
        // An empty string is stored as null. Only menuInfo changes here, and nothing is posted
        // until publish or a later display update.
        val updatedDetails = menuInfo?.let {
            it.contactDetails?.copy(tableNumber = number.ifEmpty { null })
        }

        menuInfo = menuInfo?.copy(
            contactDetails = updatedDetails
        )

    }

    fun updateDisplay(menuInfo: OrderStepInfo) {

        // Default logic to determine the type of service most likely desired for the order.
        val hasPickupService =  menuInfo.menuInfo?.availableServices?.firstOrNull { it == ServiceType.PICKUP_SERVICE } != null
        // An explicit selection always wins. Otherwise pickup is chosen only when it is available
        // and there is no table number. For example, services [PICKUP_SERVICE] with tableNumber
        // "12" give TABLE_SERVICE.
        val defaultedServiceType = menuInfo.selectedServiceType ?: if(hasPickupService) {
            if(menuInfo.contactDetails?.tableNumber == null) ServiceType.PICKUP_SERVICE else ServiceType.TABLE_SERVICE
        } else {
            ServiceType.TABLE_SERVICE
        }

        this.menuInfo = menuInfo.copy(selectedServiceType = defaultedServiceType)

        viewModelScope.launch {
            // This reads the field, not the parameter, so the mapped value includes the defaulted
            // service type.
            this@ServiceTypeViewModel.menuInfo?.let{ updated ->
                mutableState.postValue(displayMapper.map(updated))
            }
            mutableLoading.postValue(false)
        }
    }

    fun publish(){
        menuInfoChannel.postValue(menuInfo)
    }
}
