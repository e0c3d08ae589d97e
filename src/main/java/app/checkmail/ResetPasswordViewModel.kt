/*
 * Backs a password-reset screen: loadProfile stores a profile and posts its mapped display to
 * result, and resetPassword later sends that stored profile to the reset use case. Loading is
 * posted true before the request and false after either outcome, while failures reach error as a
 * dialog type.
 */
package app.checkmail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.authentication.ResetPassword
import app.checkmail.mapper.ResetPasswordDisplayMapper
import app.checkmail.display.ResetPasswordDisplay
import app.common.extension.onSuccessAsync
import livedata.SingleLiveEvent
import app.dialog.DialogType
import app.error.mapping.ErrorMapper
import app.profile.UserProfile
import app.tresult.onFailure
import kotlinx.coroutines.launch

class ResetPasswordViewModel(
    private val errorMapper: ErrorMapper,
    private val resetPassword: ResetPassword,
    private val displayProvider: ResetPasswordDisplayMapper
) : ViewModel() {

    private val resetResult = MutableLiveData<ResetPasswordDisplay>()
    val result: LiveData<ResetPasswordDisplay> = resetResult
    private val navigationEvent = SingleLiveEvent<Any>()
    private val navigation: LiveData<Any> = navigationEvent
    private val errorData = MutableLiveData<DialogType>()
    val error: LiveData<DialogType> = errorData
    private val loadingEvent = SingleLiveEvent<Boolean>()
    val loading: LiveData<Boolean> = loadingEvent

    /**
     * Null until loadProfile runs; resetPassword passes it on unchecked, so calling it first sends
     * null.
     */
    private var profile: UserProfile? = null

    fun loadProfile(profile: UserProfile) {
        this.profile = profile
        viewModelScope.launch {
            val display = displayProvider.map(profile)
            resetResult.postValue(display)
        }
    }

    fun resetPassword() {
        loadingEvent.postValue(true)
        viewModelScope.launch {
            val response = resetPassword(profile)
            response.onSuccessAsync {
                // Remaps the stored profile with the second argument true; nothing is posted to
                // result when no profile is stored.
                profile?.let { resetResult.postValue(displayProvider.map(it, true)) }
                loadingEvent.postValue(false)
            }.onFailure {
                errorData.postValue(errorMapper.toErrorType(it))
                loadingEvent.postValue(false)
            }
        }
    }

}
