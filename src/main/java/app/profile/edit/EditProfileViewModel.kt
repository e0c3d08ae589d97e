/*
 * Runs an edit screen for either the person's name or one of several address forms, including
 * invoice and subscription billing addresses. `init` picks the form from its arguments, loads the
 * data and publishes a Data state built by `editFormMapper`, which wires every field back to
 * `onEvent`. `onEvent` turns user actions into field updates, validation, selector requests or a
 * save, each in its own coroutine started by `launchSafely`. The form type, hotel code, invoice
 * address, subscription customer and Italian-residence flag are stored during `init` and read
 * later by `validate` and `saveAddressChanges`, so `init` must run before any save. Save outcomes
 * are published once through `resultEvents`.
 */
package app.profile.edit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.checkin3.CheckinStateKeyProvider
import app.country.picker.SelectedCountryItem
import app.editprofile.AddressFormMapper
import app.editprofile.AddressFormResultMapper
import app.editprofile.EditProfileAction
import app.editprofile.EditProfileResultDisplay
import app.editprofile.EditProfileSection
import app.editprofile.events.EditProfileDisplayMapper
import app.invoice.ralbelor.UpdateInvoiceAddress
import app.membership.tracking2.MembershipTracker
import app.municipality.MunicipalityFetcher
import app.payment3.GetSubscription
import app.payment3.UpdateBillingDetails
import app.subscription.domain.SubscriptionCustomerDetails
import app.tresult.TResult
import app.tresult.getOrNull
import com.ralretia.app.base_app.domain.masterdata.city.model.keep.isItaly
import com.ralretia.app.domain.citizen.model.keep.Address
import com.ralretia.app.domain.invoice.ralbelor_repository.model.keep.RalbelorInvoiceAddress
import com.ralretia.app.presentation.ui.profile.edit.model.AddressFormType
import com.ralretia.app.presentation.ui.profile.edit.model.EditProfileType
import app.editprofile.EditProfileUiState
import editprofile.validation.EditProfileErrorDisplay
import generic.selection.ValbeNexResult
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import profile.tracking.ProfileTracker
import profile2.GetProfile
import profile2.UpdateProfile
import timber.log.Timber
import validation.FormValidationErrorMapper

class EditProfileViewModel(
  private val updateProfileUseCase: UpdateProfile,
  private val getProfileUseCase: GetProfile,
  private val updateAddressUseCase: UpdateInvoiceAddress,
  private val addressFormMapper: AddressFormMapper,
  private val validationMapper: FormValidationErrorMapper,
  private val profileTracker: ProfileTracker,
  private val editFormMapper: EditProfileDisplayMapper,
  private val resultMapper: AddressFormResultMapper,
  private val membershipTracker: MembershipTracker,
  private val getSubscription: GetSubscription,
  private val updateBillingDetails: UpdateBillingDetails,
  private val residenceCountryProvider: CheckinStateKeyProvider,
  private val getItalianMunicipalities: MunicipalityFetcher,
) : ViewModel() {

  /**
   * Starts as the loading placeholder; `init` treats any Data value as an already loaded form and
   * skips reloading.
   */
  private val uiStateMutable = MutableStateFlow<EditProfileUiState>(editFormMapper.getLoadingPlaceholder())

  /**
   * The one extra buffer slot lets `emit` return without waiting for a slow collector; with no
   * collector the event is dropped, since there is no replay.
   */
  private val saveEventsMutable = MutableSharedFlow<EditProfileAction>(extraBufferCapacity = 1)

  private val finishEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

  private val resultEvents = MutableSharedFlow<EditProfileResultDisplay?>(extraBufferCapacity = 1)

  val uiState = uiStateMutable.asStateFlow()

  /** Asks the screen to open the country selection. */
  val saveEvents = saveEventsMutable.asSharedFlow()

  /** Asks the screen to open the Italian municipality selection. */
  val finishEventsFlow = finishEvents.asSharedFlow()

  /** The outcome of a save, shown as a toast. */
  val validationStateFlow = resultEvents.asSharedFlow()

  /**
   * Null for name edits; `validate` and `saveAddressChanges` branch on it, and a null type on an
   * address section is treated as HOME.
   */
  private var formType: AddressFormType? = null
  private var hotelCode: String? = null
  /**
   * Kept as the base for the updated invoice address; a save of an invoice form stops without a
   * result when this is null.
   */
  private var invoiceAddress: RalbelorInvoiceAddress? = null
  private var customerDetails: SubscriptionCustomerDetails? = null
  /**
   * Set only when an invoice address is passed in, and read by `validate` for the Italian invoice
   * rules.
   */
  private var isItalianResident = false

  fun init(
    address: RalbelorInvoiceAddress?,
    formType: AddressFormType?,
    hotelCode: String?,
    type: EditProfileType,
  ) {
    // A form already loaded keeps what the person entered and picked (a country) when its screen returns.
    if (uiStateMutable.value is EditProfileUiState.Data) return
    // A NAME edit drops any form type, so later saves cannot take an address branch by mistake.
    this.formType = if (type == EditProfileType.NAME) null else formType
    this.hotelCode = hotelCode
    this.invoiceAddress = address
    viewModelScope.launch {
      // An address passed in opens the address form directly
      if (address != null && formType != null) {
        // The country key of the address's reservation decides the residence flag.
        isItalianResident = residenceCountryProvider.getReservationKey(address.reservationId).isItaly()
        val municipalities = if (formType == AddressFormType.RALBELOR_ITALY_INVOICE) {
          // A failed municipality fetch yields null, and the form still opens without the list.
          getItalianMunicipalities.getMunicipalities().getOrNull()
        } else null
        uiStateMutable.value = editFormMapper.mapInvoiceAddress(
          formType,
          address,
          ::onEvent,
          isItalianResident,
          municipalities,
        )
        // The address passed in already holds the data, so the profile is not loaded.
        return@launch
      }
      // The subscription billing form is filled from the subscription's customer, not from the
      // profile.
      if (formType == AddressFormType.SUBSCRIPTION_INVOICE && type == EditProfileType.ADDRESS) {
        when (val subscription = getSubscription()) {
          is TResult.Failure -> onLoadFailure(subscription.exception, address, formType, hotelCode, type)
          is TResult.Success -> {
            val customer = subscription.value.customer
            customerDetails = customer
            // The customer's own country is passed as the form's selected country.
            uiStateMutable.emit(editFormMapper.mapSubscriptionAddress(customer, customer.country, ::onEvent))
          }
        }
        return@launch
      }
      when (val profile = getProfileUseCase()) {
        is TResult.Failure -> onLoadFailure(profile.exception, address, formType, hotelCode, type)
        is TResult.Success -> uiStateMutable.emit(
          if (type == EditProfileType.NAME || formType == null) {
            // The name form is also shown for an ADDRESS edit that has no form type.
            editFormMapper.mapProfileName(profile.value, ::onEvent)
          } else {
            // An address not entered yet opens as an empty form.
            val value = when (formType) {
              // For example, HOME with no home address fills `homeAddress` with `EMPTY_ADDRESS`;
              // WORK and every other type fill `workAddress` instead.
              AddressFormType.HOME -> profile.value.copy(homeAddress = profile.value.homeAddress ?: EMPTY_ADDRESS)
              else -> profile.value.copy(workAddress = profile.value.workAddress ?: EMPTY_ADDRESS)
            }
            // An invoice form needs the address it was opened with.
            editFormMapper.mapProfileAddress(value, formType, ::onEvent)
              ?: editFormMapper.mapError { init(address, formType, hotelCode, type) }
          }
        )
      }
    }
  }

  /**
   * Shared by the subscription and profile loads, so both failures show the same retryable error
   * state.
   */
  private suspend fun onLoadFailure(
    error: Throwable,
    address: RalbelorInvoiceAddress?,
    formType: AddressFormType?,
    hotelCode: String?,
    type: EditProfileType,
  ) {
    Timber.d(error)
    // Retrying reloads the same form
    uiStateMutable.emit(editFormMapper.mapError { init(address, formType, hotelCode, type) })
  }

  /**
   * The new country is merged into the current state, and the form type is passed so the mapper
   * can adjust the form to it.
   */
  fun onCountrySelected(item: SelectedCountryItem) {
    viewModelScope.launch {
      uiStateMutable.value = editFormMapper.updateCountry(uiStateMutable.value, item.country, ::onEvent, formType)
    }
  }

  fun onMunicipalitySelected(result: ValbeNexResult) {
    // A result without a municipality leaves the form unchanged.
    val municipality = result.municipality ?: return
    viewModelScope.launch {
      uiStateMutable.value = editFormMapper.updateCity(uiStateMutable.value, municipality)
    }
  }

  /**
   * Passed as the callback into every state the mapper builds, so all field and button events
   * arrive here.
   */
  private fun onEvent(event: EditProfileAction) {
    // Each event gets its own coroutine, so a failure in one does not cancel the others.
    launchSafely(
      onError = { profileTracker.trackInvoiceAddressFailure(it) },
    ) {
      when (event) {
        EditProfileAction.Save -> {
          // Loading is set first, and cleared again when validation fails or the save ends.
          uiStateMutable.update { editFormMapper.setLoading(it, true) }
          val errors = validate()
          if (errors.hasContactError || errors.hasAddressError) {
            uiStateMutable.update { editFormMapper.applyErrors(errors, it) }
          } else {
            // A save that returns a failure emits its result inside this call and then clears
            // loading here; a save that throws is handled by `launchSafely` instead.
            saveAddressChanges()
            uiStateMutable.update { editFormMapper.setLoading(it, false) }
          }
        }
        is EditProfileAction.ValidateField -> {
          val errors = validate()
          // The whole form is validated, but the field id goes with the result, so `applyErrors`
          // decides which errors to show.
          uiStateMutable.update { editFormMapper.applyErrors(errors, it, event.id) }
        }
        is EditProfileAction.UpdateField ->
          uiStateMutable.update { editFormMapper.updateField(it, event.id, event.value) }
        is EditProfileAction.SaveToProfileToggle ->
          uiStateMutable.update { editFormMapper.applyInvoiceToggle(it, event.toggled) }
        // Rebuilds the form display from the current state through the mapper.
        EditProfileAction.ClearFields -> uiStateMutable.update { editFormMapper.mapFormDisplay(it) }
        // The event itself is forwarded to the screen on `saveEvents`.
        EditProfileAction.CountrySelector -> saveEventsMutable.emit(event)
        EditProfileAction.ItalianMunicipalitySelector -> finishEvents.emit(Unit)
      }
    }
  }

  /**
   * Null while loading or in the error state, because only Data holds a section.
   */
  private fun currentSection(): EditProfileSection? =
    (uiStateMutable.value as? EditProfileUiState.Data)?.data

  /**
   * With no section this returns an empty error display, which lets a Save go ahead to
   * `saveAddressChanges`, and that call then returns without saving.
   */
  private suspend fun validate(): EditProfileErrorDisplay {
    val type = formType
    return when (val section = currentSection()) {
      null -> EditProfileErrorDisplay()
      is EditProfileSection.Name -> validationMapper.map(with(editFormMapper) { section.toNameModel() })
      is EditProfileSection.Address ->
        if (type == AddressFormType.RALBELOR_ITALY_INVOICE) {
          // The Italian invoice form is checked straight from the section together with the
          // residence flag; other forms are converted to a model first.
          validationMapper.validateItaly(section, isItalianResident)
        } else {
          validationMapper.map(
            with(editFormMapper) { section.toInvoiceAddressModel(type ?: AddressFormType.HOME, section.country.value) }
          )
        }
    }
  }

  private suspend fun saveAddressChanges() {
    val type = formType
    // A null section, or a missing original address or customer below, ends the save without
    // emitting any result.
    val result: TResult<Unit> = when (val section = currentSection()) {
      null -> return
      is EditProfileSection.Name ->
        updateProfileUseCase(with(editFormMapper) { section.toNameModel() }, hotelCode)
      is EditProfileSection.Address -> when (type) {
        AddressFormType.RALBELOR_INVOICE, AddressFormType.RALBELOR_ITALY_INVOICE -> {
          val original = invoiceAddress ?: return
          // A form without the toggle counts as not storing the address in the profile.
          val storeInProfile = section.saveToProfileToggle?.toggled == true
          updateAddressUseCase.updateAddress(addressFormMapper.toInvoiceAddress(original, section), storeInProfile)
            .also { if (it is TResult.Success) profileTracker.trackInvoiceAddressSave(storeInProfile) }
        }
        AddressFormType.SUBSCRIPTION_INVOICE -> {
          val original = customerDetails ?: return
          // The membership tracker gets the outcome as a boolean, so both success and failure are
          // recorded.
          updateBillingDetails(addressFormMapper.toCustomerDetails(original, section))
            .also { membershipTracker.trackEditInvoiceAddressResult(it is TResult.Success) }
        }
        else -> updateProfileUseCase(
          with(editFormMapper) { section.toInvoiceAddressModel(type ?: AddressFormType.HOME, section.country.value) },
          hotelCode,
        )
      }
    }
    when (result) {
      is TResult.Failure -> {
        Timber.d(result.exception)
        // Only the two invoice types are tracked here; subscription failures were already reported
        // to the membership tracker.
        if (type == AddressFormType.RALBELOR_INVOICE || type == AddressFormType.RALBELOR_ITALY_INVOICE) {
          profileTracker.trackInvoiceAddressFailure(result.exception)
        }
        resultEvents.emit(resultMapper.mapFailure())
      }
      is TResult.Success -> {
        // For example, a successful SUBSCRIPTION_INVOICE save skips `trackSave` but is marked as
        // an invoice below, while a WORK save is tracked and not marked as an invoice.
        if (currentSection() is EditProfileSection.Name || type == AddressFormType.HOME || type == AddressFormType.WORK) {
          profileTracker.trackSave()
        }
        val isInvoice = type == AddressFormType.RALBELOR_INVOICE || type == AddressFormType.RALBELOR_ITALY_INVOICE ||
          type == AddressFormType.SUBSCRIPTION_INVOICE
        resultEvents.emit(resultMapper.mapSuccess(isInvoice))
      }
    }
  }

  /**
   * Rethrowing the cancellation keeps a cleared `viewModelScope` from being reported as a failed
   * event.
   */
  private fun launchSafely(
    onError: (Throwable) -> Unit,
    block: suspend () -> Unit,
  ) {
    viewModelScope.launch {
      try {
        block()
      } catch (e: CancellationException) {
        throw e
      } catch (e: Exception) {
        onError(e)
        // A failed event leaves the form usable again.
        uiStateMutable.update { editFormMapper.setLoading(it, false) }
      }
    }
  }

  private companion object {
    /**
     * All six fields are null, giving an empty form for an address the profile does not have yet.
     */
    val EMPTY_ADDRESS = Address(null, null, null, null, null, null)
  }
}
