/*
 * Drives an order-status screen. initVM fetches the order once, resolves the matching menu entry
 * into outlet details, and publishes a display model. It then starts a background polling loop
 * that republishes the status until it is terminal. Every result reaches the UI through LiveData
 * posted from coroutines, and updateDisplay stays silent until both hotel and outlet are stored.
 * Separately, a delayed prompt and the notification switch feed the permission bottom sheet and
 * the message stream.
 */
package app.torbero.orderstatus

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.state.AuthStateObserver
import app.common.extension.onFailureAsync
import app.common.extension.onSuccessAsync
import app.dialog.DialogType
import app.error.mapping.ErrorMapper
import app.fnb.ordersource.OrderDataSource
import app.torbero.mapper.NotificationMessages
import app.torbero.mapper.NotificationPermissionMapper
import app.torbero.status.TorbeRoOrderStatusDisplay
import app.logger.Logger as Logger2
import app.order.GetOrderStatus
import app.order.UpdateOrderStatus
import app.torbero.orderstatus2.TorbeRoOrderStatusDisplayMapper as OrderStatusDisplayMapper
import app.permission.sheet.BottomSheetRequestPermissionData
import app.tresult.getOrNull
import app.tresult.mapAsync
import app.tresult.onFailure
import app.tresult.onSuccess
import dining.torbero.TorbeRoPickHotelInfo
import dining.torbero.TorbeRoStatusDetails
import briradex.TorbeRoRecentOrderStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import order.status.isTerminal

class TorbeRoOrderStatusViewModel(
    private val getTorbeRoRecentOrderStatus: GetOrderStatus,
    private val getBasketForOrderStatus: UpdateOrderStatus,
    private val displayMapper: OrderStatusDisplayMapper,
    private val instantConstantsRepository: OrderDataSource,
    private val errorMapper: ErrorMapper,
    private val bottomSheetDataProvider: NotificationPermissionMapper,
    private val notificationSettingPermissionEnabledError: NotificationMessages,
    private val hasRegisteredAccount: AuthStateObserver
) : ViewModel() {

    /**
     * Set only by initVM's success step; until then updateDisplay does nothing, so polling cannot
     * publish before the first load succeeds.
     */
    private var outlet: TorbeRoStatusDetails? = null
    private var hotel: TorbeRoPickHotelInfo? = null
    /**
     * Holds at most one polling loop; initVM cancels the previous one before starting another.
     */
    private var pollingJob: Job? = null

    private val orderStatusData = MutableLiveData<TorbeRoOrderStatusDisplay>()
    val orderStatus: LiveData<TorbeRoOrderStatusDisplay> = orderStatusData

    private val loadingData = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = loadingData

    private val errorData = MutableLiveData<DialogType>()
    val error: LiveData<DialogType> = errorData

    private val notificationAccessData = MutableLiveData<Unit>()
    val notificationAccessGranted: LiveData<Unit> = notificationAccessData

    private val displayData = MutableLiveData<BottomSheetRequestPermissionData?>()
    val display: LiveData<BottomSheetRequestPermissionData?> = displayData

    private val timeData = MutableLiveData<String>()
    val time: LiveData<String> = timeData

    /**
     * Emits notificationAccessGranted 5000 ms after the call, but only when the auth-state result
     * is exactly false; a true or missing result ends the coroutine without emitting.
     */
    private fun checkActionTransformTimer() {
        viewModelScope.launch {
            val isGuest = hasRegisteredAccount.observeAuthState().getOrNull() == false
            if (!isGuest) return@launch

            delay(5000)
            notificationAccessData.postValue(Unit)
        }
    }

    // Keeps polling until the order reaches a terminal status, retrying after a failure.
    private suspend fun pollForFinalStatus(orderId: String, delay: Long, outletId: String) {
        // Each round waits first. After a failure the retry waits twice, once below and once here,
        // so a 3000 ms interval gives 6000 ms between a failed fetch and the next attempt. A
        // non-terminal success gives 3000 ms.
        delay(delay)

        // Statuses without an order number are not shown but still decide below whether polling
        // continues.
        getTorbeRoRecentOrderStatus(orderId, outletId)
            .onSuccessAsync { status ->
                status.orderNumber?.let { updateDisplay(status, false) }
            }
            .onFailureAsync {
                delay(delay)
                pollForFinalStatus(orderId, delay, outletId)
            }
            .onSuccessAsync { status ->
                if (!status.orderStatus.isTerminal()) {
                    pollForFinalStatus(orderId, delay, outletId)
                }
            }
    }

    private suspend fun updateDisplay(
        status: TorbeRoRecentOrderStatus,
        isCelebratory: Boolean
    ) {
        // Both the hotel details and the outlet must be present, or the status is dropped without
        // an error.
        val hotel = hotel?.hotelDetails ?: return
        val outlet = outlet ?: return

        val orderDisplay = displayMapper.map(isCelebratory, status, outlet, hotel)
        orderStatusData.postValue(orderDisplay)
    }

    fun initVM(
        hotel: TorbeRoPickHotelInfo,
        orderId: String?,
        isCelebratory: Boolean,
        outletId: String
    ) {
        // postValue is used throughout because several callers run on Dispatchers.IO, where
        // setValue is not allowed.
        loadingData.postValue(true)
        this.hotel = hotel

        // A missing order id shows the dismissed dialog and still schedules the delayed prompt,
        // but skips fetching and polling.
        if (orderId == null) {
            errorData.postValue(DialogType.DismissedDialogType)
            checkActionTransformTimer()
            loadingData.postValue(false)
            return
        }

        viewModelScope.launch(Dispatchers.IO) {
            // Keeps the fetched status, because mapAsync replaces the result with the outlet
            // details that later steps receive.
            var responsePollRecentStatus: TorbeRoRecentOrderStatus? = null
            getTorbeRoRecentOrderStatus(orderId, outletId)
                .onSuccess { responsePollRecentStatus = it }
                .mapAsync { order ->
                    val menuSetup = this@TorbeRoOrderStatusViewModel.hotel?.menuSetup
                        ?: return@mapAsync null
                    // Picks the first menu entry for the order's outlet. If no entry matches, or
                    // the hotel has no menu setup, the outlet becomes null and the initial display
                    // is skipped.
                    val menu = menuSetup.firstOrNull { it.identifier.outletId == order.outletId }
                        ?: return@mapAsync null
                    getBasketForOrderStatus(order, menu).getOrNull()
                }
                .onSuccessAsync outlet@{ outlet ->
                    this@TorbeRoOrderStatusViewModel.outlet = outlet
                    // Only this first display uses the caller's isCelebratory; polling always
                    // passes false.
                    responsePollRecentStatus?.let { updateDisplay(it, isCelebratory) }
                    loadingData.postValue(false)
                }
                .onSuccess {
                    // Stops any loop from an earlier initVM so two loops never post to the same
                    // LiveData.
                    cancelPolling()
                    checkActionTransformTimer()
                    pollingJob = viewModelScope.launch(Dispatchers.IO) {
                        val createdOn = instantConstantsRepository.getCreatedAtMillis().getOrNull()
                        // The value from getCreatedAtMillis becomes the polling interval. If it is
                        // absent, no polling starts.
                        createdOn?.let { pollForFinalStatus(orderId, it, outletId) }
                    }
                }
                .onFailure {
                    loadingData.postValue(false)
                    errorData.postValue(errorMapper.toErrorType(it))
                }
                .onFailure(Logger2.errorLogger::e)
        }
    }

    fun onNotificationAccessGranted() {
        viewModelScope.launch {
            // Only acts while the permission sheet is showing. It reports success and then clears
            // the sheet.
            if (displayData.value != null) {
                timeData.postValue(notificationSettingPermissionEnabledError.enabledSuccessMessage())
                displayData.postValue(null)
            }
        }
    }

    fun onNotificationSwitchClicked(enabled: Boolean, mayAskAgain: Boolean) {
        viewModelScope.launch {
            // Turning the switch off never opens the sheet; it only posts the cannot-disable
            // message.
            if (!enabled) {
                timeData.postValue(notificationSettingPermissionEnabledError.cannotDisableMessage())
            } else {
                displayData.postValue(bottomSheetDataProvider.map(mayAskAgain))
            }
        }
    }

    fun cancelPolling() {
        // A null job makes this a no-op, so it can be called before initVM.
        pollingJob?.cancel()
    }
}
