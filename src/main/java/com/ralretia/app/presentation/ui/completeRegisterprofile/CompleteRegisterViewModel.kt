/*
 * Backs the screen that completes a user's registration profile. It loads the current profile,
 * maps it to a form, and fills in a missing country and calling code from the device country. The
 * view sends edits through onFormFocusChanged and onSubmitClicked, which run the form through
 * validationErrorMapper and publish the status, error message and loading flag as LiveData.
 * Country picker results, the login type display, focus requests, privacy and terms links, and the
 * close after logout reach the view through separate streams. updateForm reads the shared
 * selectedCountry, so the form only gets defaults once the device country has loaded.
 */
package com.ralretia.app.presentation.ui.completeRegisterprofile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.authentication.LogoutCitizen
import app.masterdata.usecase.GetCurrentCountry
import androidx.navigation.NavDirections
import app.translate.Translate
import app.tresult.flatMap
import app.tresult.onFailure
import app.tresult.onSuccess
import app.profile.navigation.CompleteProfileForm
import com.ralretia.app.base_app.domain.masterdata.city.model.keep.Country
import com.ralretia.app.presentation.ui.generic_selection.model.ValbeNexType
import generic.selection.ValbeNexResult
import kotlinx.coroutines.launch
import login.display.LoginAction
import presentation.completeregisterprofile.mapper.CompleteRegisterProfileDisplayMapper
import presentation.completeregisterprofile.mapper.CompleteProfileMapper
import privacy.usecase.GetPrivacyPolicyUrl
import privacy.usecase.GetTermsAndConditionsUrl
import profile.form.CompleteProfileFormErrorStatus
import profile.form.CompleteRegisterProfileDisplay
import profile2.UpdateProfile
import validation.FormValidationErrorMapper
import livedata.SingleLiveEvent
import app.logger.Logger

class CompleteRegisterViewModel(
    private val updateProfile: UpdateProfile,
    private val completeProfileMapper: CompleteProfileMapper,
    private val validationErrorMapper: FormValidationErrorMapper,
    private val translate: Translate,
    private val getPrivacyPolicyUrl: GetPrivacyPolicyUrl,
    private val getTermsAndConditionsUrl: GetTermsAndConditionsUrl,
    private val logoutCitizen: LogoutCitizen,
    private val displayMapper: CompleteRegisterProfileDisplayMapper,
    private val getDeviceCountry: GetCurrentCountry
) : ViewModel() {

    companion object

    /**
     * Set from the device country in init and read by updateForm to fill gaps in the form; it
     * stays null if the country lookup fails.
     */
    private var selectedCountry: Country? = null
    private var submittedForm: CompleteProfileForm? = null
    /**
     * Holds the view id that requestFocus republishes; it stays null until setFocusedViewId is
     * called.
     */
    private var focusedViewId: Int? = null

    private val genericCountryEvent = SingleLiveEvent<Country?>()
    val genericCountry: LiveData<Country?> = genericCountryEvent

    private val phoneCountryEvent = SingleLiveEvent<Country?>()
    val phoneCountry: LiveData<Country?> = phoneCountryEvent

    private val mutableForm = MutableLiveData<CompleteProfileForm>()
    val form: LiveData<CompleteProfileForm> = mutableForm

    private val mutableErrorMessage = MutableLiveData<String?>()
    val errorMessage: LiveData<String?> = mutableErrorMessage

    private val mutableLoginType = MutableLiveData<CompleteRegisterProfileDisplay?>()
    val loginType: LiveData<CompleteRegisterProfileDisplay?> = mutableLoginType

    private val mutableSubmitResult = MutableLiveData<CompleteProfileFormErrorStatus?>()
    val submitResult: LiveData<CompleteProfileFormErrorStatus?> = mutableSubmitResult

    private val mutableLoading = MutableLiveData<Boolean?>()
    val loading: LiveData<Boolean?> = mutableLoading

    private val mutableNavigationEvent = SingleLiveEvent<NavDirections>()
    val navigationEvent: LiveData<NavDirections> = mutableNavigationEvent

    private val mutableCloseEvent = SingleLiveEvent<Unit>()
    val closeEvent: LiveData<Unit> = mutableCloseEvent

    private val mutableDismissEvent = SingleLiveEvent<Unit>()
    val dismissEvent: LiveData<Unit> = mutableDismissEvent

    private val mutableInvalidForm = MutableLiveData<CompleteProfileForm>()
    val invalidForm: LiveData<CompleteProfileForm> = mutableInvalidForm

    private val mutableFocusRequest = MutableLiveData<Int?>()
    val focusRequest: LiveData<Int?> = mutableFocusRequest

    init {
        // Both lookups run in order in one coroutine, so the device country is asked for only
        // after the profile step ends. If the profile load or mapping fails, mutableForm has no
        // value and the device country is applied to no form.
        viewModelScope.launch {
            updateProfile.getCurrentProfile()
                .flatMap { completeProfileMapper.map(it) }
                .onSuccess { updateForm(it) }
                .onFailure { Logger.d(it) }

            // Runs updateForm again on the already loaded form, so its empty country or calling
            // code can now take the device country.
            getDeviceCountry()
                .onSuccess { selectedCountry = it; mutableForm.value?.let { updateForm(it)} }
                .onFailure { Logger.d(it) }
        }
    }

    fun onCloseClicked() {
        viewModelScope.launch {
            // The close event fires only after logout succeeds; a failure is only logged and the
            // screen stays open.
            logoutCitizen()
                .onSuccess { mutableCloseEvent.postValue(Unit) }
                .onFailure { Logger.d(it) }
        }
    }

    fun onCountryResult(result: ValbeNexResult) {
        // Each picker result goes to its own stream by type; any other type is logged and dropped.
        when(result.type) {
            ValbeNexType.GENERIC_COUNTRY -> genericCountryEvent.postValue(result.country)
            ValbeNexType.PHONE_COUNTRY -> phoneCountryEvent.postValue(result.country)
            else -> Logger.warn("unexpected country result")
        }
    }

    fun onFormFocusChanged(form: CompleteProfileForm) {
        viewModelScope.launch {
            mutableForm.postValue(form)
            // The validation status is recomputed on every focus change, so field errors follow
            // the form as it is edited.
            mutableSubmitResult.postValue(validationErrorMapper.map(form))
        }
    }

    fun onLoginType(type: LoginAction) {
        viewModelScope.launch {
            mutableLoginType.postValue(displayMapper.map(type))
        }
    }

    fun onSubmitClicked(form: CompleteProfileForm) {
        submittedForm = form
        // Loading is switched on before validation; the branches below switch it off when the form
        // has errors or several blank fields.
        mutableLoading.postValue(true)
        viewModelScope.launch {
            validationErrorMapper.map(form).also {
                if(it.isValid()) mutableInvalidForm.postValue(form)
                else { mutableSubmitResult.postValue(it); mutableLoading.postValue(false) }
                // Zero or one blank field clears the message. Two or more post the translated
                // multiple-fields message instead, so three blanks show that message and stop
                // loading.
                if(it.countBlankFields() <= 1) mutableErrorMessage.postValue(null)
                else {
                    val message = translate.translate("registration.error.multiple_fields_missing")
                    mutableErrorMessage.postValue(message)
                    mutableLoading.postValue(false)
                }
            }
        }
    }

    fun requestFocus() {
        focusedViewId?.let {
            mutableFocusRequest.postValue(it)
        }
    }

    fun setFocusedViewId(viewId: Int) {
        focusedViewId = viewId
    }

    fun showError(error: String?) {
        // A non-null error also stops loading; a null error only clears the message and leaves
        // loading as it was.
        error?.let { mutableLoading.postValue(false) }
        mutableErrorMessage.postValue(error)
    }

    fun showPrivacy() {
        // Navigation happens only when the URL lookup succeeds; a failure is not reported.
        viewModelScope.launch { getPrivacyPolicyUrl().onSuccess(::navigateToUrl) }
    }

    fun showTerms() {
        viewModelScope.launch { getTermsAndConditionsUrl().onSuccess(::navigateToUrl) }
    }

    private fun navigateToUrl(url: String) {
        mutableNavigationEvent.postValue(CompleteProfileDirections.toWebView(url))
    }

    // Falls back to the device country for a missing country or calling code
    private fun updateForm(form: CompleteProfileForm) {
        // A form with an empty callingCode and a null country takes both from selectedCountry, and
        // a form that has them keeps them. With no selectedCountry, the code stays empty and the
        // country stays null.
        val callingCode = form.callingCode.ifEmpty {
            selectedCountry?.callingCode ?: ""
        }
        val newForm = form.copy(
            country = form.country ?: selectedCountry,
            callingCode = callingCode
        )
        // onFormFocusChanged posts the form and its status asynchronously. The direct assignment
        // below makes mutableForm.value current at once, which the init block reads after the
        // country loads.
        onFormFocusChanged(newForm)
        mutableForm.value = newForm
        viewModelScope.launch {
            validationErrorMapper.map(newForm).also {
                // Only a valid form clears the message; an invalid one leaves any earlier message
                // showing.
                if(it.isValid()) mutableErrorMessage.postValue(null)
            }
        }
    }
}
