/*
 * Holds a password screen's display model and validation result as observable LiveData. init must
 * be called to publish the mapped display. Each onPasswordChanged call launches a coroutine that
 * validates the text and posts the resulting error status.
 */
package password

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.login.model.InputFormErrorStatus
import app.login.password.display.PasswordDisplay
import app.password.PasswordDisplayMapper
import kotlinx.coroutines.launch
import validation.FormValidationErrorMapper

class PasswordViewModel(
  private val displayMapper: PasswordDisplayMapper,
  private val validationErrorMapper: FormValidationErrorMapper
) : ViewModel() {

  private val mutableDisplay = MutableLiveData<PasswordDisplay>()
  /**
   * This is a read-only view of mutableDisplay, so observers cannot push values themselves.
   */
  val display: LiveData<PasswordDisplay> = mutableDisplay

  private val mutableErrors = MutableLiveData<InputFormErrorStatus>()
  val errors: LiveData<InputFormErrorStatus> = mutableErrors

  fun init() {
    viewModelScope.launch {
      mutableDisplay.postValue(displayMapper.map())
    }
  }

  fun onPasswordChanged(password: String) {
    viewModelScope.launch {
      // Each keystroke starts its own coroutine. postValue keeps only the latest value pending
      // before the main thread dispatches it, so quick successive changes may surface only the
      // last result.
      mutableErrors.postValue(validatePassword(password))
    }
  }
  
  private suspend fun validatePassword(password: String): InputFormErrorStatus {
    return validationErrorMapper.map(password)
  }

}
