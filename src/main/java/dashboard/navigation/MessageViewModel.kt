package dashboard.navigation

import livedata.SingleLiveEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import snackbar.SnackbarData

class MessageViewModel : ViewModel() {
    private val _messages = SingleLiveEvent<SnackbarData>()
    val messageLiveData: LiveData<SnackbarData> = _messages

    fun showMessage(message: String) {
        // postValue may be called off the main thread; posts before dispatch collapse to the last
        // one.
        _messages.postValue(SnackbarData(text = message))
    }

    fun showData(data: SnackbarData) {
        _messages.postValue(data)
    }
}
