/*
 * Checks a typed magic-link code: exactly six characters after trimming emits the code plus a
 * one-shot success event, anything else posts a translated character-count message to codeError.
 */
package sessioncode.ui

import livedata.SingleLiveEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.translate.Translate
import kotlinx.coroutines.launch

class SubmitMagicLinkCodeViewModel(
    private val translate: Translate,
) : ViewModel() {

    private val mutableCodeError = MutableLiveData<String>()
    val codeError: LiveData<String> = mutableCodeError
    private val mutableCode = SingleLiveEvent<String>()
    val code: LiveData<String> = mutableCode
    private val mutableSuccess = SingleLiveEvent<Unit>()
    val success: LiveData<Unit> = mutableSuccess

    fun submitCode(code: String?) {
        // Set directly so the old error clears at once, while the new results arrive later through
        // postValue.
        mutableCodeError.value = null
        viewModelScope.launch {
            // Null becomes empty and fails the check; " 123456 " trims to six characters and
            // passes.
            val codeTrimmed = (code?.trim() ?: "")
            if (codeTrimmed.length == 6) {
                mutableCode.postValue(codeTrimmed)
                mutableSuccess.postValue(Unit)
            } else {
                mutableCodeError.postValue(
                    translate.translate(
                        "email_sent.magic_link_input.validation.character_count",
                    )
                )
            }
        }
    }
}
