/*
 * Holds the state for an order step overview screen: a mapped display, a loading flag, a pending
 * notification-permission sheet and one-off text messages, each exposed as read-only LiveData.
 * updateDisplay drives the main path: it maps the step info inside viewModelScope, then posts the
 * result and turns loading off. Loading therefore stays true from construction until the first
 * mapping finishes. The notification switch and access callbacks share the error LiveData:
 * enabling the switch posts a permission sheet, and a later grant yields a success message only
 * while that sheet is still set, then clears it.
 */
package wu

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import livedata.SingleLiveEvent
import app.torbero.mapper.NotificationMessages
import app.torbero.mapper.NotificationPermissionMapper
import kotlinx.coroutines.launch
import app.torbero.orderstep.TorbeRoOrderStepInfo as OrderStepInfo
import app.permission.sheet.BottomSheetRequestPermissionData
import analytics5.TorbeRoTracker
import app.torbero.mapper6.DisplayMapper
import orderoverview.TorbeRoOrderStepStepOverviewDisplay as TorbeRoOrderStepOverviewDisplay

class StepOverviewViewModel(
    private val displayMapper: DisplayMapper,
    private val bottomSheetDataProvider: NotificationPermissionMapper,
    private val notificationSettingPermissionEnabledError: NotificationMessages,
    private val tracker: TorbeRoTracker
) : ViewModel() {
    private var menuInfo: OrderStepInfo? = null
    private val orderLiveData = MutableLiveData<TorbeRoOrderStepOverviewDisplay>()
    private val orderLiveDataReadOnly: LiveData<TorbeRoOrderStepOverviewDisplay>
        get() = orderLiveData
    private val singleEvent = SingleLiveEvent<OrderStepInfo>()
    private val singleEventReadOnly: LiveData<OrderStepInfo>
        get() = singleEvent
    private val loadingLiveData = MutableLiveData<Boolean>()
    private val loadingLiveDataReadOnly: LiveData<Boolean>
        get() = loadingLiveData
    private val errorLiveData = MutableLiveData<BottomSheetRequestPermissionData>()
    private val errorLiveDataReadOnly: LiveData<BottomSheetRequestPermissionData>
        get() = errorLiveData
    private val messageLiveData = MutableLiveData<String>()
    private val messageLiveDataReadOnly: LiveData<String>
        get() = messageLiveData

    init {
        // Starts in the loading state so observers show progress until updateDisplay posts its
        // first mapped display.
        loadingLiveData.postValue(true)
    }

    fun updateDisplay(menuInfo: OrderStepInfo) {
        this.menuInfo = menuInfo
        viewModelScope.launch {
            val display = displayMapper.map(menuInfo)
            orderLiveData.postValue(display)
            loadingLiveData.postValue(false)
        }
    }

    fun getOrder(): LiveData<TorbeRoOrderStepOverviewDisplay> {
        return orderLiveDataReadOnly
    }

    fun getLoading(): LiveData<Boolean> {
        return loadingLiveDataReadOnly
    }

    fun getError(): LiveData<BottomSheetRequestPermissionData> {
        return errorLiveDataReadOnly
    }

    fun getMessage(): LiveData<String> {
        return messageLiveDataReadOnly
    }

    fun onNotificationAccessGranted() {
        viewModelScope.launch {
            // Only react when a permission request sheet is pending
            if (errorLiveData.value != null) {
                val message = notificationSettingPermissionEnabledError.enabledSuccessMessage()
                messageLiveData.postValue(message)
                // Clearing to null dismisses the sheet, so once this null is delivered a later
                // grant callback posts no second message.
                errorLiveData.postValue(null)
            }
        }
    }

    fun onNotificationSwitchClicked(enabled: Boolean, mayAskAgain: Boolean) {
        viewModelScope.launch {
            // A request to turn notifications off never changes any state here; it only produces
            // an explanatory message.
            if (!enabled) {
                val message = notificationSettingPermissionEnabledError.cannotDisableMessage()
                messageLiveData.postValue(message)
            } else {
                // The mapper turns mayAskAgain into the sheet data, and
                // onNotificationAccessGranted later relies on this value being non-null.
                val state = bottomSheetDataProvider.map(mayAskAgain)
                errorLiveData.postValue(state)
            }
        }
    }

    fun trackOrder() {
        // Reads the last delivered display, which is null until updateDisplay's posted value is
        // dispatched; in that case nothing is tracked.
        orderLiveDataReadOnly.value?.let {
            viewModelScope.launch {
                tracker.trackOrderSubmitted(it)
            }
        }
    }
}
