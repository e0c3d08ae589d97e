/*
 * Backs the screen shown after a check-in key card is created, publishing the room notice, the
 * success display model, a notification headline message, permission bottom-sheet data and
 * navigation targets through LiveData. initVM clears the saved check-in state for the reservation,
 * works out whether an extra key card may be created, and maps the check-in data into the display
 * model. The notification switch and housekeeping handlers each post one result. All work runs in
 * viewModelScope, so values are set with postValue.
 */
package com.ralretia.app.presentation.ui.checkin_flow.createkey.keycardsuccess

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections

import app.checkin3.CheckinStateClearer
import checkin.success.mapper.CheckinSuccessDisplayMapper
import app.housekeeping5.ShouldShowHousekeepingLanding
import app.keycard.domain.CanAddExtraKeyCardUseCase
import livedata.SingleLiveEvent
import app.checkin.overview.CheckinOverviewNotificationPermissionDataProvider as CheckInNotificationPermissionMapper
import app.permission.sheet.BottomSheetRequestPermissionData
import app.checkin4.CheckinStatesData as CheckinData
import app.checkin4.ReservationDetails
import app.tresult.TResult
import app.tresult.onSuccess
import app.torbero.mapper.NotificationMessages as NotificationSettingPermissionEnabledError
import app.checkin.success.CheckinSuccessDisplay

import kotlinx.coroutines.launch

class CheckinKeyCardSuccessViewModel constructor(
    private val bottomSheetDataProvider: CheckInNotificationPermissionMapper,
    private val notificationSettingPermissionEnabledError: NotificationSettingPermissionEnabledError,
    private val canAddExtraKeyCard: CanAddExtraKeyCardUseCase,
    private val displayMapper: CheckinSuccessDisplayMapper,
    private val shouldShowHousekeepingLanding: ShouldShowHousekeepingLanding,
    private val clearSavedCheckinState: CheckinStateClearer
) : ViewModel() {

    private val mutableHeadline = MutableLiveData<String>()
    val headline: LiveData<String> = mutableHeadline

    private val mutableBottomSheetData = MutableLiveData<BottomSheetRequestPermissionData>()
    val bottomSheetData: LiveData<BottomSheetRequestPermissionData> = mutableBottomSheetData

    private val mutableDisplayInfo = MutableLiveData<CheckinSuccessDisplay>()
    val displayInfo: LiveData<CheckinSuccessDisplay> = mutableDisplayInfo

    private val mutableNotice = MutableLiveData<String>()
    val notice: LiveData<String> = mutableNotice

    /**
     * Navigation goes through a SingleLiveEvent rather than a plain MutableLiveData, but observers
     * only see it as LiveData.
     */
    private val mutableDestination = SingleLiveEvent<NavDirections>()
    val destination: LiveData<NavDirections> = mutableDestination

    fun initVM(data: CheckinData, canEnableNotifications: Boolean) {
        // The notice (the room number) is posted at once, before the coroutine's work and the
        // display info.
        mutableNotice.postValue(data.assignedRoom ?: data.reservationDetails.assignedRoom)

        viewModelScope.launch {
            // The saved state is cleared by reservation identifier before the display is built, so
            // it is cleared whichever way the extra-card lookup ends.
            clearSavedCheckinState.clearState(data.reservationDetails.reservation.identifier)

            // An extra key card is only looked up when notifications cannot be enabled
            val canAddExtraCard = if (canEnableNotifications) {
                false
            } else {
                // A failed lookup is treated the same as a refusal, so an error never enables key
                // creation.
                when (val result = canAddExtraKeyCard.canAddExtraKeyCard(data.reservationDetails.reservation)) {
                    is TResult.Failure -> false
                    is TResult.Success -> result.value
                }
            }

            // With canEnableNotifications false and the lookup returning Success(true), both
            // addExtraCardVisible and isAbleToCreateKey are true. With a Failure, the extra-card
            // option stays visible but isAbleToCreateKey is false. Housekeeping is never shown
            // from this path.
            val display = displayMapper.map(
                checkin = data,
                addExtraCardVisible = !canEnableNotifications,
                showHousekeeping = false,
                isAbleToCreateKey = canAddExtraCard
            )

            mutableDisplayInfo.postValue(display)
        }
    }

    fun onNotificationSwitchClicked(enabled: Boolean, mayAskAgain: Boolean) {
        viewModelScope.launch {
            // Turning the switch off is not honoured; it only publishes the cannot-disable message
            // as the headline. Turning it on builds bottom-sheet data, which depends on whether
            // the permission may still be requested.
            if (!enabled) {
                mutableHeadline.postValue(notificationSettingPermissionEnabledError.cannotDisableMessage())
            } else {
                mutableBottomSheetData.postValue(
                    bottomSheetDataProvider.provide(mayAskAgain)
                )
            }
        }
    }

    fun openHouseKeeping(details: ReservationDetails) {
        viewModelScope.launch {
            // Only a successful result navigates; on failure nothing is posted and the screen
            // stays put.
            shouldShowHousekeepingLanding(details).onSuccess { enabled ->
                mutableDestination.postValue(
                    if (enabled) {
                        // The landing destination needs the hotel code as well as the reservation
                        // identifier, while the per-day destination takes only the identifier.
                        ActionCheckinKeyCardSuccessDirections.toHousekeepingLanding(
                            details.reservation.identifier,
                            details.reservation.hotel.code
                        )
                    } else {
                        ActionCheckinKeyCardSuccessDirections.toHousekeepingPerDay(details.reservation.identifier)
                    }
                )
            }
        }
    }
}
