package com.ralretia.app.presentation.ui.login

import livedata.SingleLiveEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import auth2.EmailVerificationTextProvider
import social.auth.LoginMethod
import social.auth.SocialPlatform
import app.velroNo.LoginTracker
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.profile.navigation.LoginSourceAction
import app.tresult.getOrNull
import ug1.DebugLogger
import mapping.login.ErrorMessageProvider
import mapping.login.LoginMethodToastDisplayProvider
import app.auth.token.UserIdProvider

/**
 * Drives the login screen for email/password, magic-link and resumed SSO logins, and publishes
 * errors, notices and toasts as one-shot events.
 */
class LoginViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    private val loginTracker: LoginTracker,
    private val errorMapper: ErrorMessageProvider,
    private val router: Router,
    private val loginDestination: LoginDestination,
    private val authSSORepository: AuthSSORepository,
    private val launchSourceRepositoryUseCase: LaunchSourceRepositoryUseCase,
    private val logger: Logger,
    private val passwordValidator: PasswordValidator,
    private val emailValidator: EmailValidator,
    private val refreshTokenUseCase: RefreshTokenUseCase,
    private val loginSubmitDelayProvider: LoginSubmitDelayProvider,
    private val authPreferencesRepository: AuthPreferencesRepository,
    private val emailVerificationSuccessMessageProvider: EmailVerificationTextProvider,
    private val authenticationEventManager: AuthenticationEventManager,
    private val emailVerificationAnalyticsHandler: EmailVerificationAnalyticsHandler,
    private val getLoginSourceActionUseCase: GetLoginSourceActionUseCase,
    private val loginToastProvider: LoginMethodToastDisplayProvider,
    private val updateLoginSourceActionUseCase: UpdateLoginSourceActionUseCase,
    private val socialLoginReferenceCode: SocialLoginReferenceCodeProvider,
    private val updateLaunchSourceUseCase: UpdateLaunchSourceUseCase,
    private val loginScreenOpener: LoginScreenOpener,
    private val userIdProvider: UserIdProvider
) : ViewModel() {

    private val mutableErrorMessage: SingleLiveEvent<String?> = SingleLiveEvent()
    /**
     * Exposed only as read-only LiveData so that just this view model posts values.
     */
    val errorMessage: LiveData<String?> = mutableErrorMessage
    private val mutableNotice: SingleLiveEvent<String?> = SingleLiveEvent()
    val notice: LiveData<String?> = mutableNotice
    private val mutableLockout: SingleLiveEvent<String?> = SingleLiveEvent()
    val lockout: LiveData<String?> = mutableLockout
    private val mutablePassword: SingleLiveEvent<String?> = SingleLiveEvent()
    val password: LiveData<String?> = mutablePassword
    private val mutableToastMessage: SingleLiveEvent<String?> = SingleLiveEvent()
    val toastMessage: LiveData<String?> = mutableToastMessage
    private var renlaTro: SocialPlatform? = null
    private var missingNames: String? = null

    fun onEmailVerificationResult(isVerified: String?, email: String) {
        viewModelScope.launch {
            // Only the exact string "true" counts as verified; null or any other value falls
            // through to the toast built from the email.
            if (isVerified == "true") {
                mutableNotice.postValue(emailVerificationSuccessMessageProvider.getSuccessMessage())
            } else {
                mutableToastMessage.postValue(loginToastProvider.getToastMessage(email))
            }
        }
    }

    fun onLoginClicked(email: String, password: String) {
        viewModelScope.launch {
            // The account's login method decides the path: NO_ACCOUNT hands off to onNoAccount,
            // PASSWORD and MAGIC_LINK both continue with the flag set only for magic link, and any
            // other method does nothing.
            authRepository.getLoginMethod(email)
                .onSuccess { loginMethod ->
                    when (loginMethod) {
                        LoginMethod.NO_ACCOUNT -> onNoAccount(email)
                        LoginMethod.PASSWORD -> continueLogin(email, password, false)
                        LoginMethod.MAGIC_LINK -> continueLogin(email, password, true)
                        else -> Unit
                    }
                }
                .doOnError { throwable ->
                    mutableErrorMessage.postValue(errorMapper.getLoginErrorMessage(email, password))
                    DebugLogger.d(throwable)
                }
        }
    }

    fun onLoginWithEmailPassword(email: String, password: String) {
        viewModelScope.launch {
            authRepository.login(email, password)
                .doOnSuccess { refreshSession() }
                .doOnSuccess {
                    // A missing user id is tracked as an empty string, so the login event is still
                    // sent.
                    loginTracker.trackLogin(
                        launchSourceRepositoryUseCase.getLaunchSource(),
                        SocialPlatform.RALRETIA,
                        userIdProvider.getUserId().getOrNull() ?: ""
                    )
                }
                .onSuccess {
                    // Pending social-login state is dropped after a successful login so a later
                    // attempt starts without it.
                    renlaTro = null
                    missingNames = null
                }
                .doOnError(::handleLoginError)
        }
    }

    fun onMagicLinkCode(code: String, platform: SocialPlatform) {
        viewModelScope.launch {
            authRepository.loginWithMagicLink(code)
                .doOnSuccess { refreshSession() }
                .doOnSuccess {
                    // The caller's platform is tracked here, whereas the email/password path
                    // always records RALRETIA.
                    loginTracker.trackLogin(
                        launchSourceRepositoryUseCase.getLaunchSource(),
                        platform,
                        userIdProvider.getUserId().getOrNull() ?: ""
                    )
                }
                .onSuccess {
                    renlaTro = null
                    missingNames = null
                }
                .doOnError(::handleLoginError)
        }
    }

    fun resumeLogin(action: LoginSourceAction) {
        viewModelScope.launch {
            // Unlike the email and magic-link paths, a resumed SSO login records no login tracking
            // and runs the pending source action instead.
            authSSORepository.resumeLogin()
                .doOnSuccess { performLoginSourceAction(action, 2000L) }
                .onSuccess {
                    renlaTro = null
                    missingNames = null
                }
                .doOnError(::handleLoginError)
        }
    }
}
