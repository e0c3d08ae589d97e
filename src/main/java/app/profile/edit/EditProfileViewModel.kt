package app.profile.edit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.editprofile.EditProfileAction
import com.ralretia.app.domain.invoice.ralbelor_repository.model.keep.RalbelorInvoiceAddress
import com.ralretia.app.presentation.ui.profile.edit.model.AddressFormType
import com.ralretia.app.presentation.ui.profile.edit.model.EditProfileEvent
import com.ralretia.app.presentation.ui.profile.edit.model.EditProfileType
import app.editprofile.EditProfileUiState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class EditProfileViewModel : ViewModel(), KoinComponent {

  private val getProfileUseCase by inject<app.profile.GetProfileUseCase>()

  private val updateProfileUseCase by inject<app.profile.UpdateProfileUseCase>()

  private val updateAddressUseCase by inject<app.UpdateAddressUseCase>()

  private val editFormMapper by inject<app.editprofile.EditFormMapper>()

  private val resultMapper by inject<app.editprofile.AddressFormResultMapper>()

  private val profileTracker by inject<ProfileTracker>()

  private val uiStateMutable = MutableStateFlow(EditProfileUiState())

  /**
   * With one extra buffer slot, an event waiting on a slow collector does not suspend the emitter.
   * With no collector and no replay, emissions are dropped.
   */
  private val saveEventsMutable = MutableSharedFlow<EditProfileAction>(extraBufferCapacity = 1)

  private val finishEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

  private val closeEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

  val uiState = uiStateMutable.asStateFlow()

  val saveEvents = saveEventsMutable.asSharedFlow()

  val finish = finishEvents.asSharedFlow()

  val close = closeEvents.asSharedFlow()

  fun init(
    address: RalbelorInvoiceAddress?,
    formType: AddressFormType?,
    profileId: String,
    type: EditProfileType,
  ) {
    // Each call starts a new coroutine, and an earlier load is not cancelled.
    viewModelScope.launch {
      // An address passed in opens the address form directly
      if (address != null && formType != null) {
        uiStateMutable.value = editFormMapper.mapAddressForm(
          address,
          formType,
          type,
          ::onEvent,
          Timber::e,
        ) { init(address, formType, profileId, type) }
        // Skips the profile load, so the address form is never overwritten by the profile state.
        return@launch
      }
      getProfileUseCase(profileId)
        .onFailure { error ->
          Timber.d(error)
          // Retrying reloads the profile without an address form
          uiStateMutable.emit(editFormMapper.mapToError { init(null, null, profileId, type) })
        }
        .onSuccess { profile ->
          uiStateMutable.emit(editFormMapper.mapToState(profile, ::onEvent))
        }
    }
  }

  private fun onEvent(event: EditProfileEvent) {
    // Each event gets its own coroutine, so a failure in one does not cancel the others. Loading
    // is reset after every event, including Back and Close.
    launchSafely(
      onError = { profileTracker.trackError(it) },
      onComplete = { uiStateMutable.update { editFormMapper.setLoading(it, false) } },
    ) {
      when (event) {
        EditProfileEvent.SaveClicked -> {
          // The state must be prepared first, because the save reads uiStateMutable.value when it
          // runs.
          uiStateMutable.update { editFormMapper.prepareForSave(it) }
          saveAddressChanges()
        }
        EditProfileEvent.BackClicked -> finishEvents.emit(Unit)
        EditProfileEvent.CloseClicked -> closeEvents.emit(Unit)
        EditProfileEvent.RetryClicked -> {
          profileTracker.trackRetry()
          refreshProfile()
        }
        is EditProfileEvent.InputChanged ->
          uiStateMutable.update { editFormMapper.updateInput(it, event.input) }
        is EditProfileEvent.FieldChanged ->
          uiStateMutable.update { editFormMapper.updateField(it, event.field, event.value) }
        is EditProfileEvent.OptionSelected -> selectOption(event.option)
      }
    }
  }

  private suspend fun saveAddressChanges(formType: AddressFormType? = null) {
    updateAddressUseCase(uiStateMutable.value)
      .onFailure { error ->
        Timber.d(error)
        saveEventsMutable.emit(resultMapper.mapFailure())
      }
      .onSuccess {
        val isInvoice = formType == AddressFormType.RALBELOR_INVOICE || formType == AddressFormType.SUBSCRIPTION_INVOICE
        saveEventsMutable.emit(resultMapper.mapSuccess(isInvoice))
      }
  }

  private suspend fun refreshProfile() {
    getProfileUseCase.refresh()
  }

  private suspend fun selectOption(option: String) {
    updateProfileUseCase(option)
  }

  private fun launchSafely(
    onError: (Throwable) -> Unit,
    onComplete: () -> Unit,
    block: suspend () -> Unit,
  ) {
    viewModelScope.launch {
      try {
        block()
      } catch (e: CancellationException) {
        throw e
      } catch (e: Exception) {
        onError(e)
      } finally {
        // Runs on success, failure and cancellation, so the loading flag is always cleared.
        onComplete()
      }
    }
  }
}
