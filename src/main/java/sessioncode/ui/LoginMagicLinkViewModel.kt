/*
 * Validates an entered email, requests a magic link for it and exposes loading, failure,
 * validation-error and success-display state as LiveData for the login screen. requestMagicLink
 * sets the initial flags and stores the email and action, then validates inside viewModelScope. If
 * the email is valid, it calls RequestMagicLink: success is mapped into display, while failure is
 * logged, tracked and posted as a message. resendMagicLink replays the stored email and action, so
 * it has an effect only after a request has been made.
 */
package sessioncode.ui

import livedata.SingleLiveEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.authentication.RequestMagicLink
import app.common.extension.onFailureAsync
import app.common.extension.onFinished
import app.common.extension.onSuccessAsync
import app.common.result.ErrorCode
import app.login.model.InputFormErrorStatus
import app.login.model.LoginMagicLinkForm
import app.login.model.LoginMagicLinkSuccessDisplay
import app.velroNo.LoginTracker
import kotlinx.coroutines.launch
import login.accessibility.MagicLinkSuccessMapper
import login.display.LoginAction
import app.logger.Logger
import presentation.error.CMErrorMessageMapper
import validation.FormValidationErrorMapper

class LoginMagicLinkViewModel(
    private val validationErrorMapper: FormValidationErrorMapper,
    private val requestMagicLink: RequestMagicLink,
    private val errorMapper: CMErrorMessageMapper,

    private val successMapper: MagicLinkSuccessMapper,
    private val loginTracker: LoginTracker
) : ViewModel() {

    private val mutableError = MutableLiveData<InputFormErrorStatus>()
    private val error: LiveData<InputFormErrorStatus> = mutableError
    private val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = mutableLoading
    private val mutableFailed = MutableLiveData<Boolean>()
    val failed: LiveData<Boolean> = mutableFailed
    private val mutableEmail = SingleLiveEvent<String>()
    val email: LiveData<String> = mutableEmail
    private val mutableDisplay = MutableLiveData<LoginMagicLinkSuccessDisplay?>(null)
    val display: LiveData<LoginMagicLinkSuccessDisplay?> = mutableDisplay
    private val mutableEmailAddress = MutableLiveData<String>()
    private val emailAddress: LiveData<String> = mutableEmailAddress
    /**
     * Action of the latest request, kept alongside mutableEmailAddress so resendMagicLink can
     * repeat it; stays null until the first request.
     */
    private var displayType: LoginAction? = null

    fun requestMagicLink(email: String, displayType: LoginAction) {
        if (display.value != null) {
            mutableLoading.postValue(true)
        } else {
            mutableFailed.postValue(true)
        }
        // Clears any earlier validation error before the new attempt starts.
        mutableError.postValue(null)
        this.displayType = displayType
        // Stored with postValue, so emailAddress.value changes only when the main thread runs the
        // posted update; a resend issued before that still sees the old value.
        mutableEmailAddress.postValue(email)
        viewModelScope.launch {
            val validation = validateEmail(email)
            if (validation.isValid) {
                // RESET_PASSWORD and FORGOT_PASSWORD both request a reset link; every other action
                // passes false.
                val isReset = displayType == LoginAction.RESET_PASSWORD || displayType == LoginAction.FORGOT_PASSWORD
                val result = requestMagicLink.invoke(email, isReset)
                result.onSuccessAsync {
                    // The Boolean is true when a success display already exists, as on a resend
                    // after an earlier success.
                    mutableDisplay.postValue(successMapper.map(display.value != null, displayType))
                }.onFailureAsync { throwable ->
                    Logger.error(throwable)
                    loginTracker.trackLoginError(ErrorCode.MAGIC_LINK_ERROR)
                    // The email event carries the mapped error message, not an address.
                    mutableEmail.postValue(errorMapper.map(throwable))
                }.onFinished {
                    mutableLoading.postValue(false)
                    mutableFailed.postValue(false)
                }
            } else {
                // Invalid input skips the request entirely, so the flags are cleared here instead
                // of in onFinished.
                mutableError.postValue(validation)
                mutableLoading.postValue(false)
                mutableFailed.postValue(false)
            }
        }
    }


    private suspend fun validateEmail(email: String): InputFormErrorStatus {
        return validationErrorMapper.map(LoginMagicLinkForm(email))
    }

    fun resendMagicLink() {
        // Does nothing unless a previous request has stored both an email and an action.
        emailAddress.value?.let { email ->
            displayType?.let { displayType ->
                requestMagicLink(email, displayType)
            }
        }
    }
}
