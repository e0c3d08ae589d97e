/*
 * Loads inbox messages on the IO dispatcher and exposes them, a loading flag and a mapped error
 * dialog type as LiveData. Each getMessages call clears the error and raises loading, then posts
 * either the messages or an error before lowering loading.
 */
package inbox.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dialog.DialogType
import app.error.mapping.ErrorMapper
import app.inbox.usecase.GetInboxMessages
import app.tresult.onFailure
import app.tresult.onSuccess
import inbox3.InboxMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.logger.Logger

class InboxMessagesViewModel(
    private val getInboxMessages: GetInboxMessages,
    private val errorMapper: ErrorMapper
) : ViewModel() {
    private val mutableMessages = MutableLiveData<List<InboxMessage>>()
    val inboxMessages: LiveData<List<InboxMessage>> = mutableMessages
    private val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = mutableLoading
    private val mutableError = MutableLiveData<DialogType?>()
    val error: LiveData<DialogType?> = mutableError

    fun getMessages() {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is needed because this coroutine runs off the main thread; clearing the
            // error first hides an earlier error while a retry loads.
            mutableError.postValue(null)
            mutableLoading.postValue(true)

            val messagesResult = getInboxMessages()
            messagesResult.onSuccess {
                mutableMessages.postValue(it)
            }.onFailure {
                // On failure the previously posted message list stays as it was.
                mutableError.postValue(errorMapper.toErrorType(it))
                Logger.logError(it)
            }

            mutableLoading.postValue(false)
        }
    }
}
