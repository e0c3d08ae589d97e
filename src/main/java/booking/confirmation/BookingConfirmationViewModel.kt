/*
 * Drives the booking confirmation screen. init maps the two URLs into a display model, polls for
 * the reservation by its step-one code, and only then publishes the display model, so on success
 * reservation is posted before displayModel. The notification switch handler posts either an error
 * message or bottom-sheet data, never both. All four LiveData streams are written with postValue
 * from viewModelScope coroutines.
 */
package booking.confirmation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.booking.analytics.BookingAnalytics
import app.booking.analytics.BookingPurchaseEvent
import app.booking.model.BookingConfirmationDisplay
import app.checkin4.ReservationDetails
import app.common.extension.onSuccessAsync
import app.logger.Logger as Logger2
import app.torbero.mapper.NotificationMessages as NotificationSettingPermissionEnabledError
import app.permission.sheet.BottomSheetRequestPermissionData
import app.permission4.BookingConfirmationDisplayMapper
import app.permission4.NotificationPermissionMapper
import app.reservation.usecase2.GetReservationDetails
import app.tresult.onFailure
import cache.CachingStrategy
import com.ralretia.app.domain.reservation.model.keep.ReservationID
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BookingConfirmationViewModel(
    private val displayMapper: BookingConfirmationDisplayMapper,
    private val tracker: BookingAnalytics,
    private val bottomSheetDataProvider: NotificationPermissionMapper,
    private val notificationSettingPermissionEnabledError: NotificationSettingPermissionEnabledError,
    private val getReservationDetails: GetReservationDetails,
) : ViewModel() {
    private val mutableReservation = MutableLiveData<ReservationDetails>()
    val reservation: LiveData<ReservationDetails> get() = mutableReservation

    private val mutableDisplayModel = MutableLiveData<BookingConfirmationDisplay>()
    val displayModel: LiveData<BookingConfirmationDisplay> get() = mutableDisplayModel

    private val mutableNotificationState = MutableLiveData<BottomSheetRequestPermissionData>()
    val notificationState: LiveData<BottomSheetRequestPermissionData> get() = mutableNotificationState

    private val mutableErrorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String> get() = mutableErrorMessage

    /**
     * Each call starts a separate coroutine. displayModel is posted even if every fetch fails, and
     * only after the retry loop ends, which takes at least one 2 s delay.
     */
    fun init(url: String, initialUrl: String) {
        viewModelScope.launch {
            val displayModel = displayMapper.map(url, initialUrl)
            tryFetchReservation(displayModel.stepOneReservationCode)
            mutableDisplayModel.postValue(displayModel)
        }
    }

    /**
     * Success sets retryCount to MAX_RETRIES to end the loop, and each failure adds one. The delay
     * also runs after a success, so two failures then a success make three calls and 6 s of
     * waiting. Only the fifth failure is logged.
     */
    private suspend fun tryFetchReservation(stepOneReservationCode: String) {
        var retryCount = 0
        // Try to fetch reservation details from Ralbelor with retry
        while (retryCount < MAX_RETRIES) {
            getReservationDetails.getReservationDetails(
                reservationId = stepOneReservationCode.toRalbelorReservationId(),
                strategy = CachingStrategy.OnlineOnly,
            ).onSuccessAsync {
                mutableReservation.postValue(it)
                retryCount = MAX_RETRIES
            }.onFailure {
                retryCount++
                if (retryCount == MAX_RETRIES) {
                    Logger2.debug(it)
                }
            }
            delay(2000L)
        }
    }

    fun trackPurchase(purchaseEvent: BookingPurchaseEvent) {
        tracker.trackPurchase(purchaseEvent)
    }

    /**
     * Turning the switch off never prompts. It posts the cannot-disable message instead, while
     * turning it on posts bottom-sheet data mapped from mayAskAgain.
     */
    fun onNotificationSwitchClicked(enabled: Boolean, mayAskAgain: Boolean) {
        viewModelScope.launch {
            if (!enabled) {
                notificationSettingPermissionEnabledError.cannotDisableMessage()
                    .run(mutableErrorMessage::postValue)
                return@launch
            }
            bottomSheetDataProvider
                .map(mayAskAgain)
                .run(mutableNotificationState::postValue)
        }
    }

    /**
     * Appends "-1" and pairs it with -1L, so "ABC" becomes ReservationID.Ralbelor("ABC-1", -1L).
     */
    private fun String.toRalbelorReservationId(): ReservationID.Ralbelor =
        ReservationID.Ralbelor("$this-1", -1L)

    companion object {
        // Caps the loop at five fetch attempts, or about ten seconds of delays if all fail.
        private const val MAX_RETRIES = 5
    }
}
