/*
 * Backs the booking success screen by holding its screen state and turning user actions into
 * one-shot events. initVM stores the booking, loads the profile and notification permission flags,
 * maps them into the state and reports tracking events. onEvent handles each action in its own
 * coroutine and emits to the matching shared flow for navigation, dismissal, messages, calendar
 * data or the settings choice. Notification actions rewrite the Display state through
 * setNotificationPermissionsSwitch.
 */
package app.booking.success

import androidx.lifecycle.ViewModel
import app.booking.BookingFlowData
import app.booking.analytics.BookingAnalytics
import app.booking.analytics2.BookingEventReporter
import app.booking.success2.BookingSuccessAction
import app.booking.success2.BookingSuccessState
import app.calendar.CalendarIntentData
import app.error.FullScreenErrorDisplayMapper
import androidx.navigation.NavDirections
import app.permission2.PermissionsManager
import app.permission3.NotificationPermissionChecker
import app.tresult.getOrNull
import app.tresult.onFailure
import app.ui.extensions.launchInViewModelScope
import app.errors.BookingNavDirections
import com.ralretia.app.presentation.ui.booking.confirmation.ConfirmationScreenFactory
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import app.logger.Logger as AppLogger
import ui.booking.success.BookingSuccessDisplayMapper as BookingSuccessMapper
import profile2.GetProfile

class BookingSuccessViewModel(
    private val mapper: BookingSuccessMapper,
    private val errorMapper: FullScreenErrorDisplayMapper,
    private val getProfile: GetProfile,
    private val permissionProvider: PermissionsManager,
    private val mayAskPermission: NotificationPermissionChecker,
    private val tracker: BookingEventReporter,
    private val purchaseTracker: BookingAnalytics,
) : ViewModel() {

    /**
     * Stays null until the first initVM call, so the confirmation screen event is reported only on
     * that first call.
     */
    private var bookingData: BookingFlowData? = null
    // The purchase is reported at most once per view model
    private var notificationShown = false

    /**
     * Holds the mapper's default state until initVM's mapping emits the real one.
     */
    private val mutableState = MutableStateFlow(
        mapper.defaultState()
    )
    val state = mutableState.asStateFlow()

    /**
     * These shared flows keep no replay, so an event emitted while nothing is collecting is
     * dropped.
     */
    private val navigationEventsFlow = MutableSharedFlow<NavDirections>()
    val navigationEvents = navigationEventsFlow.asSharedFlow()

    private val dismissEventsFlow = MutableSharedFlow<Unit>()
    val dismissEvents = dismissEventsFlow.asSharedFlow()

    private val mutableMessage = MutableSharedFlow<String>()
    val message = mutableMessage.asSharedFlow()

    private val mutableResult = MutableSharedFlow<CalendarIntentData>()
    val result = mutableResult.asSharedFlow()

    private val mutableSwitchState = MutableSharedFlow<Boolean>()
    val switchState = mutableSwitchState.asSharedFlow()

    /**
     * Each call starts a new coroutine that maps the state again and reports booking success
     * again.
     */
    fun initVM(data: BookingFlowData, purchaseId: String?) {
        if (bookingData == null) tracker.trackConfirmationScreen()
        bookingData = data
        launchInViewModelScope {
            // A failed profile load is logged and becomes null, and the state is still mapped with
            // the null profile.
            val profile = getProfile()
                .onFailure {
                    AppLogger.e(it, "booking success error")
                }
                .getOrNull()

            val hasNotificationPref = mayAskPermission.hasNotificationPermission()
            val hasPermission = permissionProvider.isNotificationGranted()
            val vmState = mapper.map(data, profile, hasNotificationPref, hasPermission)
            mutableState.emit(vmState)

            tracker.trackBookingSuccess()

            if (purchaseId != null) {
                // The order id prefers bookingCodeV2 and falls back to the confirm code, so a null
                // V2 with a confirm code "X" gives "X".
                val orderId = data.cartData.bookingCodeV2 ?: data.confirmData?.bookingCode
                // If both codes are null nothing is reported and the flag stays false, so a later
                // call with a code can still report.
                if (orderId != null && !notificationShown) {
                    purchaseTracker.trackBookingPurchase(orderId, purchaseId)
                    notificationShown = true
                }
            }
        }
    }

    fun onEvent(event: BookingSuccessAction) {
        launchInViewModelScope {
            when (event) {
                is BookingSuccessAction.Close -> dismissEventsFlow.emit(Unit)
                is BookingSuccessAction.OpenMaps -> {
                    // The maps action only passes its data string on as a message.
                    mutableMessage.emit(event.data)
                }
                is BookingSuccessAction.OpenChat -> {
                    tracker.trackChat()
                    navigationEventsFlow.emit(ConfirmationScreenFactory.createEmptySession())
                }
                is BookingSuccessAction.OpenBookingOverview -> {
                    tracker.trackViewStays()
                    navigationEventsFlow.emit(BookingNavDirections.openReservationsList())
                }
                is BookingSuccessAction.EnableNotifications -> {
                    // Only an enable request acts, setting the switch on, enabled and with the
                    // sheet shown, while a false request changes nothing.
                    if (event.enabled) {
                        setNotificationPermissionsSwitch(true, true, true)
                    }
                }
                is BookingSuccessAction.AddToCalendar -> {
                    tracker.trackAddToCalendar()
                    mutableResult.emit(event.data)
                }
                is BookingSuccessAction.CloseNotificationSheet -> {
                    // The grant is read again here, so a granted permission leaves the switch on
                    // and disabled, and a denied one leaves it off and enabled; the sheet is
                    // hidden in both cases.
                    val isGranted = permissionProvider.isNotificationGranted()
                    setNotificationPermissionsSwitch(isGranted, !isGranted, false)
                }
                is BookingSuccessAction.NotificationSheetConfirm -> {
                    // Forwards whether the user chose to go to settings.
                    mutableSwitchState.emit(event.gotoSettings)
                }
            }
        }
    }

    /**
     * The state is read inside the coroutine, so the copy starts from whatever Display state is
     * current when the coroutine runs. Only the toggled and enabled flags and the sheet visibility
     * are changed. Callers that pass only toggled get an enabled switch with the sheet hidden.
     */
    fun setNotificationPermissionsSwitch(
        toggled: Boolean,
        enabled: Boolean = true,
        showSheet: Boolean = false,
    ) {
        // This is a no-op unless the state is Display, for example before the first mapped state
        // arrives.
        launchInViewModelScope {
            (state.value as? BookingSuccessState.Display)?.let { curState ->
                mutableState.emit(
                    curState.copy(
                        notificationDisplay = curState.notificationDisplay.copy(
                            toggled = toggled,
                            enabled = enabled
                        ),
                        showNotificationSheet = showSheet
                    )
                )
            }
        }
    }
}
