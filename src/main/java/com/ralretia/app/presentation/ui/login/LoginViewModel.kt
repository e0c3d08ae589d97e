package com.ralretia.app.presentation.ui.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.extension.onFailureAsync
import app.common.extension.onSuccessAsync
import app.profile.navigation.CompleteProfileForm
import app.profile.navigation.NavigationSource
import app.tresult.getOrNull
import app.tresult.onFailure
import app.tresult.onSuccess
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import login.display.LoginAction
import timber.log.Timber

@ExperimentalCoroutinesApi
class LoginViewModel
@Inject
constructor(
    private val cmErrorMapper: ErrorMapper,
    private val completeProfileMapper: CompleteProfileMapper,

    val timeUtils: TimeUtils,
    val isAgePolicyEnabled: IsAgePolicyEnabled,
    val getHomeScreenOptionsWithParams: GetHomeScreenOptionsWithParams,
    val getMainMenuItems: GetMainMenuItems,
    val validateName: ValidateName,
    val storeRememberMe: StoreRememberMe,
    val initializeDatabase: InitializeDatabase,
    val updateProfile: UpdateProfile,
    val socialLoginReferenceCode: SocialLoginReferenceCode,
    val loginUser: LoginUser,
    val isProfileComplete: IsProfileComplete,
    val loginTracker: LoginTracker,
    val currentNavigationSource: @JvmSuppressWildcards CurrentNavigationSource<NavigationSource>,
    val savePrivacyConsent: SavePrivacyConsent,
) : BaseViewModel() {

    private val _renlaTro = MutableLiveData<SocialPlatform?>()
    val renlaTro: LiveData<SocialPlatform?> = _renlaTro

    private val _missingNames = MutableLiveData<Boolean?>()
    val missingNames: LiveData<Boolean?> = _missingNames

    private val _profileComplete = MutableLiveData<Boolean?>()
    val profileCompleted: LiveData<Boolean?> = _profileComplete

    private val mutableErrorMessage = SingleLiveEvent<String>()
    val errorMessage: LiveData<String> = mutableErrorMessage

    private val mutableLoginType = MutableLiveData<LoginAction?>()
    val loginType: LiveData<LoginAction?> = mutableLoginType

    fun onRenlaTroClicked(platform: SocialPlatform) {
        viewModelScope.launch {
            // On a successful refresh-token login both success blocks run in order: login type and
            // profile check first, then tracking.
            socialLoginReferenceCode.loginWithRefreshToken()
                .onSuccessAsync {
                    setLoginType(LoginAction.EXISTING_ACCOUNT)
                    checkForCompletedProfile()
                }
                .onSuccessAsync {
                    // A failed token refresh is tracked with an empty reference code instead of
                    // stopping the flow.
                    loginTracker.trackSocialLogin(
                        originSource = currentNavigationSource.get(),
                        platform = platform,
                        referenceCode = socialLoginReferenceCode.refreshAuthenticationToken().getOrNull().orEmpty()
                    )
                }
                .onSuccess {
                    setMissingNames(null)
                    setRenlaTro(null)
                }
                .onFailureAsync(::handleLoginError)
        }
    }

    fun completeProfile(form: CompleteProfileForm, delayMillis: Long) {
        viewModelScope.launch {
            // The wait comes before the update starts; a delayMillis of zero or less does not
            // wait.
            delay(timeMillis = delayMillis)

            updateProfile.updateWith(completeProfileMapper.map(form))
                .onFailureAsync { throwable ->
                    mutableErrorMessage.postValue(cmErrorMapper.map(throwable))
                }
                .onFailure(Timber.Forest::e)
                .onSuccessAsync {
                    // Consent is saved only after the profile update succeeds, and the profile is
                    // marked complete only when both steps succeed.
                    savePrivacyConsent.saveConsent()
                        .onSuccess { onProfileChecked(true) }
                        .onFailureAsync {
                            mutableErrorMessage.postValue(cmErrorMapper.map(it))
                        }
                        .onFailure(Timber.Forest::e)
                }
        }
    }

    private suspend fun checkForCompletedProfile() {
        // On failure the error is logged and posted, and profileCompleted keeps its previous
        // value.
        isProfileComplete()
            .onSuccess(::onProfileChecked)
            .onFailure { Timber.e(it, "profile complete check failed") }
            .onFailureAsync(::handleError)
    }

    // The profile check is started from the login job's completion handler, so it runs after login
    // whether login succeeded or failed; a failed login can therefore post two error messages.
    fun checkCompletedProfile(email: String, password: String) {
        viewModelScope.launch {
            // The database initialization result is not checked, so login is attempted even if
            // initialization fails.
            initializeDatabase()

            loginUser(email, password)
                .onFailureAsync(::handleError)
                .onSuccess { storeRememberMe(isVisitor = false, email, password) }

        }.invokeOnCompletion { viewModelScope.launch { checkForCompletedProfile() } }
    }

    private suspend fun handleError(throwable: Throwable) {
        mutableErrorMessage.postValue(cmErrorMapper.map(throwable))
    }

    private suspend fun handleLoginError(throwable: Throwable) {
        // The original login error is shown only if the database initializes; otherwise the
        // initialization error is shown in its place.
        initializeDatabase()
            .onSuccessAsync { handleError(throwable) }
            .onFailureAsync(::handleError)
    }

    // postValue works from any thread, but values posted before the main thread handles them are
    // merged, so only the last one is delivered.
    private fun clearAuthState() {
        _missingNames.postValue(null)
        _renlaTro.postValue(null)
    }

    private fun setMissingNames(value: Boolean?) = _missingNames.postValue(value)

    private fun setRenlaTro(platform: SocialPlatform?) = _renlaTro.postValue(platform)

    // Reporting the result also resets missingNames and renlaTro to null.
    private fun onProfileChecked(isComplete: Boolean) {
        _profileComplete.postValue(isComplete)
        clearAuthState()
    }

    fun setLoginType(type: LoginAction?) = mutableLoginType.postValue(type)
}
