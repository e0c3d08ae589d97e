/*
 * Drives a contact-details order step: updateDisplay stores the step info and asynchronously maps
 * its menu info and contact details into display data published through details, then clears
 * loading. updateContactDetails depends on that stored step info, copying it with the entered
 * values and emitting it once through submitEvent. Loading starts as true until the first display
 * mapping finishes.
 */
package torbero.contactdetails

import livedata.SingleLiveEvent
import analytics5.TorbeRoTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.torbero.orderstep.TorbeRoOrderStepInfo as OrderStepInfo
import app.torbero.overview.TorbeRoOrderOverviewUserDataDisplayMapper
import torbero.order.TorbeRoOrderOverviewUserDataDisplay
import kotlinx.coroutines.launch

class ContactDetailsViewModel(
    private val displayMapper: TorbeRoOrderOverviewUserDataDisplayMapper,
    private val tracker: TorbeRoTracker,
) : ViewModel() {

    private val mutableDetails = MutableLiveData<TorbeRoOrderOverviewUserDataDisplay>()
    val details: LiveData<TorbeRoOrderOverviewUserDataDisplay> = mutableDetails

    private val mutableSubmitEvent = SingleLiveEvent<OrderStepInfo>()
    val submitEvent: LiveData<OrderStepInfo> = mutableSubmitEvent

    private val mutableLoading = MutableLiveData<Boolean>().also { it.postValue(true) }
    val loading: LiveData<Boolean> = mutableLoading

    private var currentStepInfo: OrderStepInfo? = null

    fun updateDisplay(stepInfo: OrderStepInfo) {
        currentStepInfo = stepInfo
        viewModelScope.launch {
            val menuInfo = stepInfo.menuInfo

            // Without menu info no mapping happens and null is posted to details, though loading
            // still ends.
            val display = menuInfo?.let {
                displayMapper.map(
                    menuInfo = it,
                    firstName = stepInfo.contactDetails?.firstName,
                    roomNumber = stepInfo.contactDetails?.roomNumber,
                    phoneNumber = stepInfo.contactDetails?.phoneNumber,
                )
            }

            mutableDetails.postValue(display)
            mutableLoading.postValue(false)
        }
    }

    fun updateContactDetails(firstName: String, phoneNumber: String, roomNumber: String) {
        // If updateDisplay was never called, or the stored step has no contact details, the event
        // carries null or a step with null contact details instead of the entered values.
        val updatedStepInfo = currentStepInfo?.copy(
            contactDetails = currentStepInfo?.contactDetails?.copy(
                firstName = firstName,
                roomNumber = roomNumber,
                phoneNumber = phoneNumber,
            ),
        )
        mutableSubmitEvent.postValue(updatedStepInfo)
    }
}
