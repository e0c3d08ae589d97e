/*
 * Backs the success screen shown after a mobile-key check-in. `init` must be called first. It
 * publishes the assigned room as the header, fires a completion event and records analytics. It
 * then clears the saved check-in state, works out whether an extra key card can be created, and
 * posts the mapped display block. Notification switch clicks produce either a message or
 * permission bottom-sheet data, and opening housekeeping emits a navigation target chosen by a
 * landing check. Every output is written with `postValue`, so observers receive it on the main
 * thread.
 */
package com.ralretia.app.presentation.ui.checkin_flow.createkey.mobilekey

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.checkin.CheckinTracking
import app.checkin.overview.CheckinOverviewNotificationPermissionDataProvider as CheckInNotificationPermissionMapper
import app.checkin.success.CheckinSuccessDisplay
import checkin.success.mapper.CheckinSuccessDisplayMapper
import app.checkin3.CheckinStateClearer
import app.checkin4.CheckinStatesData
import app.checkin4.ReservationDetails
import app.housekeeping5.ShouldShowHousekeepingLanding
import app.keycard.domain.CanAddExtraKeyCardUseCase
import app.mobilekey.analytics.MobileKeyAnalytics
import androidx.navigation.NavDirections as NavTarget
import app.torbero.mapper.NotificationMessages as NotificationSettingPermissionEnabledError
import app.permission.sheet.BottomSheetRequestPermissionData
import app.tresult.TResult
import app.tresult.onSuccess
import livedata.SingleLiveEvent
import kotlinx.coroutines.launch

class CheckinMobileKeySuccessViewModel(
    private val checkinTracker: CheckinTracking,
    private val mobileKeyTracker: MobileKeyAnalytics,
    private val bottomSheetDataProvider: CheckInNotificationPermissionMapper,
    private val notificationSettingPermissionEnabledError: NotificationSettingPermissionEnabledError,

    private val displayMapper: CheckinSuccessDisplayMapper,
    private val shouldShowHousekeepingLanding: ShouldShowHousekeepingLanding,
    private val canAddExtraKeyCard: CanAddExtraKeyCardUseCase,
    private val clearSavedCheckinState: CheckinStateClearer,
) : ViewModel() {

    /**
     * Payload-less event posted once per `init` call so the screen can react to check-in
     * completion.
     */
    private val _completion = SingleLiveEvent<Unit>()
    val completion: LiveData<Unit> = _completion

    /**
     * Holds the assigned room string from the check-in data.
     */
    private val _header = MutableLiveData<String>()
    val header: LiveData<String> = _header

    /**
     * Holds the message shown when the notification switch is turned off.
     */
    private val _content = MutableLiveData<String>()
    val content: LiveData<String> = _content

    private val _permission = MutableLiveData<BottomSheetRequestPermissionData>()
    val permission: LiveData<BottomSheetRequestPermissionData> = _permission

    /**
     * One-shot navigation targets, filled only by `openHouseKeeping`.
     */
    private val _navigation = SingleLiveEvent<NavTarget>()
    val navigation: LiveData<NavTarget> = _navigation

    // Key-card / housekeeping display block; housekeeping is always shown,
    // the extra key card option only when allowed.
    private val _display = MutableLiveData<CheckinSuccessDisplay>()
    val display: LiveData<CheckinSuccessDisplay> = _display

    fun init(
        checkinStatesData: CheckinStatesData,
        addExtraCardVisible: Boolean,
    ) {
        // Posted before the coroutine starts, so the header appears without waiting on the suspend
        // calls below.
        _header.postValue(checkinStatesData.assignedRoom)
        _completion.postValue(Unit)
        checkinTracker.trackSuccess()
        mobileKeyTracker.trackCheckinMobileKey(checkinStatesData.reservationDetails.reservation.guestRelation)
        // State is cleared first, and the display is posted only after both this call and the
        // key-card check have returned.
        viewModelScope.launch {
            clearSavedCheckinState.clearState(checkinStatesData.reservationDetails.reservation.identifier)
            // The result is true only when the button is requested and the use case returns
            // Success(true). For example, visible=true with a Failure gives false, and
            // visible=false never calls the use case.
            val isAbleToCreateKey = if (addExtraCardVisible) {
                canAddExtraKeyCard.canAddExtraKeyCard(checkinStatesData.reservationDetails.reservation)
                    .let { result: TResult<Boolean> ->
                        when (result) {
                            is TResult.Success -> result.value
                            is TResult.Failure -> {
                                // ignore and hide extra key card button in case of failure
                                false
                            }
                        }
                    }
            } else {
                false
            }

            // Both flags reach the mapper, so the mapper can tell the button being requested apart
            // from the button being usable.
            _display.postValue(
                displayMapper.map(
                    checkin = checkinStatesData,
                    addExtraCardVisible = addExtraCardVisible,
                    showHousekeeping = true,
                    isAbleToCreateKey = isAbleToCreateKey,
                ),
            )
        }
    }

    /**
     * On notification switch clicked
     */
    fun onNotificationSwitchClicked(
        enabled: Boolean,
        mayAskAgain: Boolean,
    ) {
        viewModelScope.launch {
            // A false `enabled` posts the message instead of opening the permission request.
            if (!enabled) {
                _content.postValue(notificationSettingPermissionEnabledError.cannotDisableMessage())
            } else {
                // The bottom sheet content depends on whether the system may still show the
                // permission prompt.
                _permission.postValue(bottomSheetDataProvider.provide(mayAskAgain))
            }
        }
    }

    /**
     * Navigates to the housekeeping landing screen when it should be shown,
     * otherwise directly to housekeeping.
     */
    fun openHouseKeeping(details: ReservationDetails) {
        viewModelScope.launch {
            // Only the success branch posts anything, so a failed landing check produces no
            // navigation at all.
            shouldShowHousekeepingLanding(details).onSuccess { showLanding ->
                _navigation.postValue(
                    if (showLanding) {
                        // The landing destination also needs the hotel code, while the per-day
                        // destination needs only the reservation id.
                        MobileKeySuccessNavActions.actionToHousekeepingLanding(
                            reservationId = details.reservation.identifier,
                            hotelCode = details.reservation.hotel.code,
                        )
                    } else {
                        MobileKeySuccessNavActions.actionToHousekeepingPerDay(
                            reservationId = details.reservation.identifier,
                        )
                    },
                )
            }
        }
    }
}
