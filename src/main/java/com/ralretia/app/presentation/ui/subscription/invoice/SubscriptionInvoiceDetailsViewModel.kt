/*
 * Runs the subscription invoice details screen: it loads the user's profile into a form state,
 * applies field edits and validation, and on Continue validates the address and then routes to
 * payment. loadData emits a loading state, then a data or error state built by the mapper. The
 * mapper receives handleFormEvent as its callback, so field events come back through it. State
 * changes to a loaded form go through updateDisplay, which changes only a Data state. flowData and
 * _formState are shared between loading, retry and validation.
 */
package com.ralretia.app.presentation.ui.subscription.invoice

import androidx.lifecycle.ViewModel
import app.common.extension.onFailureAsync
import app.common.extension.onSuccessAsync
import app.invoice.InvoiceTrackingListener
import app.logger.Logger
import app.navigation5.NavigationRoute
import app.profile.EditAddressForm
import app.profile.EditProfileForm
import app.subscription.SubscriptionAction
import app.subscription.SubscriptionFormState
import app.subscription.details.SubscriptionFlowData
import app.subscription.invoice.SubscriptionInvoiceDetailsDisplayMapper
import app.ui.extensions.asCallback
import app.ui.extensions.launchInViewModelScope
import com.ralretia.app.base_app.domain.masterdata.city.model.keep.Country
import com.ralretia.app.presentation.ui.generic_selection.model.ValbeNexType
import app.editprofile.EditProfileAction as EditProfileEvent
import editprofile.validation.EditProfileErrorDisplay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import profile2.GetProfile
import validation.FormValidationErrorMapper

class SubscriptionInvoiceDetailsViewModel(
    private val getProfile: GetProfile,
    private val mapper: SubscriptionInvoiceDetailsDisplayMapper,
    private val formValidationErrorMapper: FormValidationErrorMapper,
    private val tracker: InvoiceTrackingListener
) : ViewModel() {

    /**
     * Stays null until the first loadData; after that it holds the mapper's loading, data or error
     * state.
     */
    private val _formState =
        MutableStateFlow<SubscriptionFormState?>(null)
    val formState: StateFlow<SubscriptionFormState?> = _formState.asStateFlow()

    /**
     * These flows have no replay or buffer, so an event emitted while nothing collects is dropped.
     */
    private val _dismissEvents = MutableSharedFlow<Unit>()
    val dismissEvents: SharedFlow<Unit> = _dismissEvents.asSharedFlow()

    private val _addressForm = MutableSharedFlow<EditAddressForm>()
    val addressForm: SharedFlow<EditAddressForm> = _addressForm.asSharedFlow()

    private val _countrySelection = MutableSharedFlow<ValbeNexType>()
    val countrySelection: SharedFlow<ValbeNexType> = _countrySelection.asSharedFlow()

    private val _navigation = MutableSharedFlow<NavigationRoute>()
    val navigation: SharedFlow<NavigationRoute> = _navigation.asSharedFlow()

    /**
     * Set on each successful load; the work address country wins over the home address country.
     */
    private var country: Country? = null
    /**
     * Holds the last data given to loadData; null means no load has happened yet.
     */
    private var flowData: SubscriptionFlowData? = null

    /**
     * Each event runs in its own coroutine, so events are not serialised against each other.
     */
    private fun handleFormEvent(event: EditProfileEvent) {
        launchInViewModelScope {
            when {
                event == EditProfileEvent.CountrySelector -> {
                    _countrySelection.emit(ValbeNexType.GENERIC_COUNTRY)
                }

                event is EditProfileEvent.UpdateField -> {
                    updateDisplay {
                        // A null from mapper.updateField returns the current state unchanged.
                        val updated = mapper.updateField(it.form, event.id, event.value) ?: return@updateDisplay it
                        it.copy(form = updated)
                    }
                }

                event is EditProfileEvent.ValidateField -> {
                    // Passing an id applies that field's errors even while the Continue button is
                    // disabled.
                    validateFields(event.id)
                }
            }
        }
    }

    /**
     * The retry callback reloads with the last flowData and does nothing if none was loaded; the
     * other callback dismisses the screen.
     */
    private suspend fun onError(throwable: Throwable) {
        Logger.d(throwable)
        val state = mapper.mapError(
            { flowData?.let { loadData(it) } },
            asCallback { _dismissEvents.emit(Unit) }
        )
        _formState.emit(state)
    }

    /**
     * The transform can run several times if another update changes the state between the read and
     * compareAndSet.
     */
    private fun updateDisplay(transform: suspend (SubscriptionFormState.Data) -> SubscriptionFormState.Data) {
        launchInViewModelScope {
            // A state that is not Data, such as loading or error, leaves the flow untouched.
            // Retries until the state flow accepts the transformed state
            while (true) {
                val before = _formState.value
                if (before !is SubscriptionFormState.Data) return@launchInViewModelScope
                val after = transform(before)
                if (_formState.compareAndSet(before, after)) break
            }
        }
    }

    /**
     * Returns null unless a form is loaded; otherwise returns the errors and the trimmed address,
     * whether or not errors were shown.
     */
    private suspend fun validateFields(id: String? = null): Pair<EditProfileErrorDisplay, EditAddressForm>? {
        val oldState = _formState.value
        if (oldState !is SubscriptionFormState.Data) return null

        val form = oldState.form
        // Values are trimmed and null ones become empty, so a street of "  Main 1 " is validated
        // as "Main 1".
        val config = EditAddressForm(
            street = form.street.value.orEmpty().trim(),
            zipCode = form.zipCode.value.orEmpty().trim(),
            city = form.city?.value.orEmpty().trim(),
            state = form.state?.value.orEmpty().trim(),
            residenceCountry = form.country.value,
        )

        val updatedForm = EditProfileForm(subscriptionAddress = config)
        val errors = formValidationErrorMapper.map(updatedForm)

        // Without an id and with the button disabled, errors are computed for tracking but not
        // shown.
        if (oldState.buttonEnabled || id != null) {
            mapper.applyErrors(form, errors, id)?.let { updatedForm ->
                updateDisplay {
                    it.copy(form = updatedForm)
                }
            }
        }
        return errors to config
    }

    fun loadData(flowData: SubscriptionFlowData) {
        launchInViewModelScope {
            // Only the first load is tracked; a retry from onError passes the same flowData, so it
            // is not tracked again.
            if (this@SubscriptionInvoiceDetailsViewModel.flowData == null) {
                tracker.trackPurchaseInvoice()
            }
            this@SubscriptionInvoiceDetailsViewModel.flowData = flowData
            _formState.emit(mapper.loadingState())
            getProfile().onSuccessAsync {
                country = it.workAddress?.country ?: it.homeAddress?.country
                // The invoice form stored in flowData is handed to the mapper along with the
                // profile.
                _formState.emit(mapper.mapData(  it, flowData, flowData.invoiceForm, ::handleFormEvent))
            }.onFailureAsync(::onError)
        }
    }

    fun onEvent(event: SubscriptionAction) {
        launchInViewModelScope {
            when {
                event == SubscriptionAction.Close -> _dismissEvents.emit(Unit)

                event is SubscriptionAction.Continue -> {
                    // Read before validateFields, which may queue a display update; a missing or
                    // non-Data state counts as disabled.
                    val buttonEnabled = (_formState.value as? SubscriptionFormState.Data)?.buttonEnabled == true
                    val formResult = validateFields()
                    if (formResult == null) return@launchInViewModelScope
                    val (errors, form) = formResult
                    // Reports the button state and whether each of the country, street, zip code
                    // and city errors is absent.
                    tracker.trackInvoiceContinue(buttonEnabled,
                        errors.countryError == null,
                        errors.streetError == null,
                        errors.zipCodeError == null,
                        errors.cityError == null)

                    // A disabled button still gets tracked and still sees validation, but nothing
                    // is emitted.
                    if (!buttonEnabled) {
                        return@launchInViewModelScope
                    }

                    if (errors.hasAddressError) {
                        return@launchInViewModelScope
                    }

                    // The address form is emitted before the Payment route.
                    _addressForm.emit(form)
                    _navigation.emit(NavigationRoute.Payment)
                }

                event is SubscriptionAction.TermsConditionsConsent -> {
                    // Only a consent is tracked; withdrawing consent is not.
                    if (event.consented){
                        tracker.trackAcceptTerms()
                    }
                    // buttonEnabled follows the checkbox directly, so unchecking it disables
                    // Continue again.
                    updateDisplay { formState ->
                        formState.copy(
                            termsConditionsConsent = formState.termsConditionsConsent.copy(checked = event.consented),
                            buttonEnabled = event.consented
                        )
                    }
                }
            }
        }
    }
}
