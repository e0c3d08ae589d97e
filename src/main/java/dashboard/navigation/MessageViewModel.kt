/*
 * Sends snackbar data as one-shot events. showMessage wraps plain text and leaves the other fields
 * at their defaults, while showData posts prepared data unchanged.
 */
package dashboard.navigation

import livedata.SingleLiveEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.snackbar.CMSnackbarData

class MessageViewModel : ViewModel() {
    private val _messages = SingleLiveEvent<CMSnackbarData>()
    val messageLiveData: LiveData<CMSnackbarData> = _messages

    fun showMessage(message: String) {
        _messages.postValue(CMSnackbarData(text = message))
    }

    fun showData(data: CMSnackbarData) {
        _messages.postValue(data)
    }
}
