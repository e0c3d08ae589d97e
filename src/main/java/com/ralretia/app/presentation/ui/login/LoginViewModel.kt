/*
 * Runs the login screen's state: it checks the email, opens the password or magic-link form, signs
 * in by social, password or magic link, and finishes a new account's profile. Each login starts a
 * coroutine that signs in, checks if the profile is complete, records the success and posts a
 * LoginState through postCompletion. Any failure goes to handleLoginError, which picks a lockout,
 * an inline message or handleError. The fields renlaTro, missingNames and magicLinkCode carry the
 * chosen platform, the tokens from a social link failure and the last magic code from one call to
 * the next. loginType, set by the continue methods, later decides what postCompletion and
 * onFormSubmitted do.
 */
package com.ralretia.app.presentation.ui.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import app.authentication.LoginUseCase
import app.authentication.LogoutCitizen
import app.authentication.MagicLoginCitizen
import app.authentication.NavigationStateProvider
import app.authentication.PasswordLoginUseCase
import app.authentication.ResumeLogin
import app.authentication.SocialLoginUseCase
import app.auth.token.AuthenticationTokenRefresher
import app.common.extension.onFailureAsync
import app.common.extension.onSuccessAsync
import app.common.extension.onSuccessConcurrently
import app.common.result.ApiException
import app.common.result.ErrorCode
import app.velroNo.LoginTracker
import app.login.model.InputFormErrorStatus
import app.login.model.LoginMagicLinkForm
import app.profile.navigation.CompleteProfileForm
import app.tresult.flatMap
import app.tresult.getOrNull
import app.tresult.onFailure
import app.tresult.onSuccess
import app.ui.error.CustomErrorDisplay
import auth2.EmailVerificationTextProvider
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent
import app.logger.Logger as Logger2
import login.display.LoginAction
import login.display.LoginOptionDisplay
import login.display.LoginState
import mapping.login.ErrorMessageProvider
import mapping.login.FullscreenErrorMapper
import mapping.login.LoginMethodToastDisplayProvider
import presentation.completeregisterprofile.mapper.CompleteProfileMapper
import presentation.error.CMErrorMessageMapper
import privacy.usecase.SaveProfileConsent
import profile2.IsProfileComplete
import profile2.UpdateProfile
import social.auth.LinkFailureResult
import social.auth.SocialAuthException
import social.auth.SocialLoginError
import social.auth.SocialPlatform
import social.auth.SocialProfileInfo
import social.auth.LoginErrorType
import validation.FormValidationErrorMapper

/**
 * Drives the login screen for email/password, magic-link and social logins, the completion of a
 * new account's profile, and publishes errors, notices and toasts as one-shot events.
 */
class LoginViewModel @Inject constructor(
    private val errorMapper: ErrorMessageProvider,
    private val loginCitizen: SocialLoginUseCase,
    private val isExistingAccount: LoginUseCase,
    private val magicLoginCitizen: MagicLoginCitizen,
    private val loginWithEmailPassword: PasswordLoginUseCase,
    internal val resumeLoginCitizen: ResumeLogin,
    private val isProfileComplete: IsProfileComplete,
    private val logoutCitizen: LogoutCitizen,
    private val loginTracker: LoginTracker,
    private val getCurrentNavigationSource: NavigationStateProvider,
    private val getSocialLoginReferenceCode: AuthenticationTokenRefresher,
    private val emailVerificationSuccessMessageProvider: EmailVerificationTextProvider,
    private val fullscreenErrorMapper: FullscreenErrorMapper,
    private val validationErrorMapper: FormValidationErrorMapper,
    private val updateProfile: UpdateProfile,
    private val completeProfileMapper: CompleteProfileMapper,
    private val cmErrorMapper: CMErrorMessageMapper,
    private val savePrivacyConsent: SaveProfileConsent,
    private val loginMethodToastDisplayProvider:LoginMethodToastDisplayProvider
) : ViewModel() {

    /**
     * Internal rather than private, so other code in the module can also switch the spinner; each
     * failure path in this class posts false to it.
     */
    internal val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = mutableLoading

    private val mutableErrorMessage = SingleLiveEvent<String?>()
    val errorMessage: LiveData<String?> = mutableErrorMessage

    private val mutableNavigation = SingleLiveEvent<LoginOptionDisplay>()
    val navigation: LiveData<LoginOptionDisplay> = mutableNavigation

    /**
     * A plain MutableLiveData, so the last LoginState stays in place until clearFullscreenError,
     * resetState or a successful submitForm posts null.
     */
    private val mutableFullscreenError = MutableLiveData<LoginState?>()
    val fullscreenError: LiveData<LoginState?> = mutableFullscreenError

    private val mutableLockout = SingleLiveEvent<CustomErrorDisplay?>()
    val lockout: LiveData<CustomErrorDisplay?> = mutableLockout

    private val mutableNotice = SingleLiveEvent<String?>()
    val notice: LiveData<String?> = mutableNotice

    private val mutableEmail = MutableLiveData<String?>()
    val email: LiveData<String?> = mutableEmail

    /**
     * Starts at EXISTING_ACCOUNT, so postCompletion treats a login as an existing account until
     * the email flow posts another type.
     */
    private val mutableLoginType = MutableLiveData(LoginAction.EXISTING_ACCOUNT)
    val loginType: LiveData<LoginAction> = mutableLoginType

    private val mutableForm = SingleLiveEvent<NavDirections>()
    val form: LiveData<NavDirections> = mutableForm

    private val mutableEmailValidation = MutableLiveData<InputFormErrorStatus?>()
    val emailValidation: LiveData<InputFormErrorStatus?> = mutableEmailValidation

    private val mutableLoginOption = SingleLiveEvent<LoginOptionDisplay>()
    val loginOption: LiveData<LoginOptionDisplay> = mutableLoginOption

    /**
     * The platform of the login now running, set by each login entry point; submitForm tracks it,
     * falling back to RALRETIA, and onFormSubmitted uses it to resume a social login.
     */
    private var renlaTro: SocialPlatform? = null
    /**
     * Holds the tokens of a LinkFailureResult; with renlaTro, it lets onFormSubmitted resume that
     * social login once the form supplies the names.
     */
    private var missingNames: String? = null
    /**
     * The last magic-link code tried, kept so that the same code delivered twice starts only one
     * login.
     */
    private var magicLinkCode: String? = null

    /**
     * Called after a successful email verification; a failed check is logged and then passed to
     * handleError, which records it and shows its message.
     */
    private suspend fun checkForCompletedProfile() {
        isProfileComplete()
            .onSuccess { isComplete ->
                postCompletion(isComplete)
            }.onFailure {
                Logger2.e(it, "looks like profile might be incomplete")
            }.onFailureAsync {
                handleError(it)
            }
    }

    /**
     * Maps the profile state to a screen state: complete clears the stored email and posts
     * LoginStateError; incomplete during an EXISTING_ACCOUNT login records PROFILE_INCOMPLETE and
     * posts LoginStateLoading; any other incomplete case posts LoginStateSuccess. For example,
     * loginType NEW_EMAIL with complete=false posts LoginStateSuccess.
     */
    private fun postCompletion(complete: Boolean) {
        mutableFullscreenError.postValue(
            when {
                complete -> {
                    mutableEmail.postValue(null)
                    LoginState.LoginStateError
                }

                // loginType.value only reflects a setLoginType call after the main thread has
                // handled that post.
                loginType.value == LoginAction.EXISTING_ACCOUNT -> {
                    loginTracker.trackLoginError(ErrorCode.PROFILE_INCOMPLETE)
                    LoginState.LoginStateLoading
                }

                else -> LoginState.LoginStateSuccess
            }
        )
    }

    /**
     * Shared failure path for the social, password and magic-link logins, so a failed sign-in and
     * a failed profile check both land here.
     */
    internal suspend fun handleLoginError(error: Throwable) {
        Logger2.e(error, "login error:")

        when (error) {
            is SocialAuthException -> when (error.error) {

                is LinkFailureResult -> {
                    // A link failure is not shown as an error: the screen gets the same state as
                    // an incomplete new profile, and the tokens are kept so onFormSubmitted can
                    // resume once names are entered.
                    mutableFullscreenError.postValue(LoginState.LoginStateSuccess)
                    loginTracker.trackLoginError(ErrorCode.NAMES_MISSING)
                    missingNames = error.tokens
                }

                else -> {
                    // Any other social auth failure signs the citizen out before reporting the error.
                    logoutCitizen()
                        .onSuccessAsync {
                            // The original social error is reported after a successful logout; if
                            // the logout fails, its own error is reported instead.
                            handleError(error)
                        }.onFailureAsync {
                            handleError(it)
                        }
                }
            }

            is SocialLoginError -> when (error.error) {
                // Lockout returns early, so no inline message is shown with the lockout display.
                ErrorCode.TOO_MANY_ATTEMPTS -> {
                    loginTracker.trackLoginError(error.error)
                    mutableLockout.postValue(fullscreenErrorMapper.provideLoginError())
                    mutableLoading.postValue(false)
                    return
                }

                // Wrong password or signup data only shows the mapped message, skipping the
                // general tracking and handling in handleError.
                ErrorCode.INVALID_SIGNUP, ErrorCode.INVALID_PASSWORD -> {
                    loginTracker.trackLoginError(error.error)
                    errorMapper.toErrorMessage(error)?.let { mutableErrorMessage.postValue(it) }
                    mutableLoading.postValue(false)
                    return
                }

                else -> {
                    handleError(error)
                }
            }

            else -> {
                handleError(error)
            }
        }
        // Clears the spinner for the branches that did not return early.
        mutableLoading.postValue(false)
    }

    /**
     * Records every error first: an ApiException with its own code, anything else as GENERAL with
     * its localized message.
     */
    private suspend fun handleError(error: Throwable) {
        when (error) {

            is ApiException -> loginTracker.trackLoginError(error.error)
            else -> loginTracker.trackLoginError(ErrorCode.GENERAL, error.localizedMessage)
        }
        when (error) {
            is SocialLoginError -> when (error.error) {
                // A missing email gets a lockout display for its platform; with no platform, only
                // the spinner is cleared and no message appears.
                ErrorCode.EMAIL_REQUIRED -> {
                    error.platform?.let {
                        mutableLockout.postValue(fullscreenErrorMapper.map(it))
                    }
                    mutableLoading.postValue(false)
                    return
                }

                else -> {}
            }
        }


        // No message is posted when the mapper returns null, but the spinner is cleared anyway.
        errorMapper.toErrorMessage(error)?.let { mutableErrorMessage.postValue(it) }
        mutableLoading.postValue(false)
    }

    /**
     * Checks the email alone by wrapping it in a magic-link form for the validation mapper.
     */
    private suspend fun checkEmail(email: String): InputFormErrorStatus =
        validationErrorMapper.map(LoginMagicLinkForm(email = email))

    /**
     * Opens the password screen and sets loginType to MAGIC_LINK when autoMagicLink is true,
     * otherwise to EXISTING_ACCOUNT, which later decides postCompletion's branch.
     */
    fun continueWithEmail(email: String, password: String?, autoMagicLink: Boolean) {
        mutableForm.postValue(
            LoginFragmentDirections.actionToLoginPassword(
                email,
                password,
                autoMagicLink
            )
        )
        setLoginType(
            when (autoMagicLink) {
                true -> LoginAction.MAGIC_LINK
                else -> LoginAction.EXISTING_ACCOUNT
            }
        )
    }

    /**
     * An unknown email goes to the magic-link screen, and NEW_EMAIL stops postCompletion from
     * treating an incomplete profile as an existing account.
     */
    fun continueWithNewEmail(email: String) {
        mutableForm.postValue(LoginFragmentDirections.actionToLoginMagicLink(email))
        setLoginType(LoginAction.NEW_EMAIL)
    }

    fun onRenlaTroClicked(renlaTro: SocialPlatform) {
        // Stored before the coroutine starts, so later form flows know which platform began the
        // login.
        this.renlaTro = renlaTro
        viewModelScope.launch {
            mutableLoading.postValue(true)
            loginCitizen.loginWithSocial(renlaTro)
                .flatMap {
                    isProfileComplete()
                }.onSuccessConcurrently {
                    trackLoginSuccess(renlaTro)
                }.onSuccess {
                    postCompletion(it)
                }.onFailureAsync {
                    handleLoginError(it)
                }
        }
    }

    /**
     * An empty email clears the validation status but leaves the stored email unchanged; a
     * non-empty email is stored.
     */
    fun onEmailChanged(email: String) {
        if (email.isEmpty()) mutableEmailValidation.postValue(null)
        else mutableEmail.postValue(email)

        viewModelScope
            .launch {
                val status = checkEmail(email)
                // A valid status is always posted, but an invalid one only replaces a status
                // already on screen. For example, typing "a" with no status showing posts nothing,
                // so errors do not appear while the first address is typed.
                when {
                    status.isValid -> mutableEmailValidation.postValue(status)
                    else -> if (email.isNotEmpty()) {
                        emailValidation.value?.let { mutableEmailValidation.postValue(status) }
                    }
                }
            }
    }

    fun onResultReceived(result: String, message: String?) {
        viewModelScope.launch {
            // Only the provider's success value starts the profile check; any message is posted as
            // a notice afterwards, whatever the result.
            if (result == emailVerificationSuccessMessageProvider.successValue) {
                checkForCompletedProfile()
            }
            message?.let { mutableNotice.postValue(it) }
        }
    }

    /**
     * Clears the old validation error and stores the email before the async check, so the field
     * reflects this attempt at once.
     */
    fun onLoginClicked(email: String, password: String?) {
        mutableLoading.postValue(true)
        mutableEmailValidation.postValue(null)
        mutableEmail.postValue(email)

        viewModelScope.launch {
            val status = checkEmail(email)

            when {
                !status.isValid -> mutableEmailValidation.postValue(status)
                else -> {
                    // Any lookup result other than NO_ACCOUNT counts as an existing account and
                    // opens the password screen without the automatic magic link.
                    isExistingAccount.login(email).onSuccess { lookup ->
                        if (lookup != LoginErrorType.NO_ACCOUNT) continueWithEmail(email, password, false)
                        else continueWithNewEmail(email)
                    }.onFailureAsync {
                        handleError(it)
                    }
                }
            }
            // Runs after the check and lookup have finished, whatever their outcome; a failed
            // lookup has already cleared the spinner in handleError.
            mutableLoading.postValue(false)
        }
    }

    fun onLoginWithEmailPassword(email: String, password: String) {
        // The password login is tracked and later resumed as the RALRETIA platform.
        renlaTro = SocialPlatform.RALRETIA
        viewModelScope.launch {
            mutableLoading.postValue(true)
            loginWithEmailPassword.loginWithPassword(email, password)
                .flatMap {
                    isProfileComplete()
                }.onSuccessConcurrently {
                    trackLoginSuccess(SocialPlatform.RALRETIA)
                }.onSuccess {
                    postCompletion(it)
                }.onFailureAsync {
                    handleLoginError(it)
                }
        }
    }

    fun onMagicLinkCode(magicLinkCode: String) {
        // The code is stored before the login starts, so a code that failed is not tried again,
        // even after resetState, which does not clear it.
        if (magicLinkCode == this.magicLinkCode) return
        this.magicLinkCode = magicLinkCode
        renlaTro = SocialPlatform.MAGIC_LINK
        viewModelScope.launch {
            mutableLoading.postValue(true)
            magicLoginCitizen(magicLinkCode)
                .flatMap {
                    isProfileComplete()
                }.onSuccessConcurrently {
                    trackLoginSuccess(SocialPlatform.MAGIC_LINK)
                }.onSuccess {
                    postCompletion(it)
                }.onFailureAsync {
                    handleLoginError(it)
                }
        }
    }

    /**
     * Updates the profile after an optional delay; success records the login and clears the
     * fullscreen state, and failure goes to handleError. It does not touch the spinner.
     */
    private fun submitForm(form: CompleteProfileForm, delayMs: Long = 0L) {
        viewModelScope.launch {
            delay(delayMs)
            updateProfile(completeProfileMapper.map(form))
                .onSuccessConcurrently {
                    trackLoginSuccess(renlaTro ?: SocialPlatform.RALRETIA)
                }.onSuccess {
                    clearFullscreenError()
                }.onFailureAsync {
                    handleError(it)
                }
        }
    }

    /**
     * Resets the spinner, messages, lockout, notice, validation, email and fullscreen state, but
     * not navigation, form, loginType, loginOption or the stored platform, tokens and magic code.
     */
    fun resetState() {
        mutableLoading.postValue(false)
        mutableErrorMessage.postValue(null)
        mutableLockout.postValue(null)
        mutableNotice.postValue(null)
        mutableEmailValidation.postValue(null)
        mutableEmail.postValue(null)
        mutableFullscreenError.postValue(null)
    }

    fun clearFullscreenError() {
        mutableFullscreenError.postValue(null)
    }

    /**
     * Only a NEW_ACCOUNT login may need to resume a social login first; every other type submits
     * the form directly.
     */
    fun onFormSubmitted(form: CompleteProfileForm) {
        when (loginType.value) {
            LoginAction.NEW_ACCOUNT -> {
                // Copied before launch so the coroutine uses the platform and tokens present when
                // the form was submitted.
                val platform = renlaTro
                val names = missingNames
                viewModelScope.launch {
                    // Without a platform and a token there is no login to resume.
                    if (platform == null || names == null) {
                        submitForm(form)
                        return@launch
                    }
                    resumeLoginCitizen.resume(
                        SocialProfileInfo(
                            platform = platform,
                            givenName = form.firstName,
                            familyName = form.lastName,
                            tokens = names,
                        )
                    ).onSuccess {
                        submitForm(form)
                    }.onFailureAsync {
                        handleError(it)
                    }
                }
            }

            else -> submitForm(form = form)
        }
    }

    /** Completes the profile from the form, first resuming a social login that waits on it. */
    fun resumeLogin(form: CompleteProfileForm) {
        // renlaTro and missingNames are read when this is called, not when the coroutine runs.
        viewModelScope.launch { resumeLoginCoroutine(renlaTro, missingNames, form) }
    }

    /**
     * Uses postValue, so readers of loginType.value see the new type only after the main thread
     * has handled the post.
     */
    fun setLoginType(loginType: LoginAction) {
        mutableLoginType.postValue(loginType)
    }

    /**
     * Records the navigation source, the platform and a refreshed token; a failed refresh is
     * recorded with an empty string instead.
     */
    private suspend fun trackLoginSuccess(platform: SocialPlatform) {
        loginTracker.trackLogin(
            getCurrentNavigationSource.getNavigationState(),
            platform,
            getSocialLoginReferenceCode.refreshAuthenticationToken().getOrNull().orEmpty()
        )
    }

    fun onEmailVerificationResult(isVerified: String?, email: String) {
        viewModelScope.launch {
            // Only the exact string "true" counts as verified; null or any other value falls
            // through to the login-method toast built from the email.
            if (isVerified == "true") {
                mutableNotice.postValue(emailVerificationSuccessMessageProvider.fetchSuccessToastTitle())
            } else {
                mutableLoginOption.postValue(loginMethodToastDisplayProvider.provide(email, null))
            }
        }
    }

    /**
     * Updates the profile after the delay and saves the privacy consent only if that update
     * succeeded. Success of both calls postCompletion(true), which clears the email and posts
     * LoginStateError. Either failure posts its mapped message and is logged. The spinner is not
     * changed.
     */
    fun completeProfile(form: CompleteProfileForm, delayMillis: Long) {
        viewModelScope.launch {
            delay(timeMillis = delayMillis)

            updateProfile(completeProfileMapper.map(form))
                .onFailureAsync { throwable ->
                    mutableErrorMessage.postValue(cmErrorMapper.map(throwable))
                }
                .onFailure { Logger2.e(it) }
                .onSuccessAsync {
                    savePrivacyConsent.saveConsent()
                        .onSuccess { postCompletion(true) }
                        .onFailureAsync {
                            mutableErrorMessage.postValue(cmErrorMapper.map(it))
                        }
                        .onFailure { Logger2.e(it) }
                }
        }
    }

    companion object
}
