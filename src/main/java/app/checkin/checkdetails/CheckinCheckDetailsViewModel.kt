/*
 * Builds the check-in details display for a reservation by combining the posted check-in state
 * with the user's profile, which is fetched asynchronously. initVm posts the state, waits for the
 * profile request, then posts either the profile or a mapped error dialog, and finally clears the
 * loading flag. detailsDisplay is rebuilt from both sources and asks the two availability checks
 * whether the guest amounts can be edited.
 */
package app.checkin.checkdetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.checkin2.CheckinCheckDetailsDisplay
import app.checkin4.CheckinStatesData
import app.dialog.DialogType
import app.error.mapping.ErrorMapper
import app.profile.UserProfile
import app.tresult.getOrNull
import app.tresult.onFailure
import app.tresult.onSuccess
import checkin.checkdetails.mapper.CheckinCheckDetailsMapper
import app.ui.extensions.transformNonNullLiveData
import app.ui.extensions.zip
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import profile2.GetProfile
import reservation.checkin2.CheckinAvailabilityCheck
import reservation.checkin2.DigitalKeyAvailabilityCheck

class CheckinCheckDetailsViewModel(
  private val displayMapper: CheckinCheckDetailsMapper,
  private val getProfile: GetProfile,
  private val canModifyReservationGuestsDetails: DigitalKeyAvailabilityCheck,
  private val canModifyReservationGuestAmount: CheckinAvailabilityCheck,
  private val errorMapper: ErrorMapper
) : ViewModel() {

  private val mutableIsLoading = MutableLiveData(true)
  private val mutableError = MutableLiveData<DialogType>()
  private val mutableDetails = MutableLiveData<CheckinStatesData>()
  private val mutableGuest = MutableLiveData<UserProfile>()

  val isLoading: LiveData<Boolean> = mutableIsLoading
  val error: LiveData<DialogType> = mutableError

  val detailsDisplay: LiveData<CheckinCheckDetailsDisplay?> =
    transformNonNullLiveData(mutableDetails.zip(mutableGuest)) { (details, user): Pair<CheckinStatesData, UserProfile?> ->
      details.reservationDetails.run {
        // A failed or empty availability result counts as not editable, so the field defaults to
        // read-only.
        val isEditableAmount = canModifyReservationGuestAmount.isCheckinAvailable(this).getOrNull() ?: false
        val isEditableKeyAmount = canModifyReservationGuestsDetails.isDigitalKeyAvailable(this).getOrNull() ?: false
        // The key flag comes from the digital-key check and is passed before the check-in flag; a
        // null profile throws here.
        displayMapper.map(this, user!!, isEditableKeyAmount, isEditableAmount, details.invoiceAddress)
      }
    }

  init {
    // Keep showing the loader until the display has been built
    mutableIsLoading.postValue(detailsDisplay.value == null)
  }

  fun initVm(data: CheckinStatesData) {
    viewModelScope.launch {
      // Loading turns on again for each call, even when a display already exists.
      mutableIsLoading.postValue(true)
      mutableDetails.postValue(data)
      val profile = async {
        getProfile()
          .onSuccess(mutableGuest::postValue)
          .onFailure { mutableError.postValue(errorMapper.toErrorType(it)) }
      }
      // Loading clears only after the profile request ends, whether it succeeded or failed.
      profile.await()
      mutableIsLoading.postValue(false)
    }
  }

}
