package app.subscription2

import livedata.SingleLiveEvent
import app.subscription.model.SubscriptionAction
import app.subscription.model.SubscriptionState
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.order.model.PurchaseType
import app.subscription3.SubscriptionDeepLinkMapper
import app.subscription3.SubscriptionResultToastMapper
import kotlinx.coroutines.launch
import valledex.WebFlowTracker

class SubscriberViewModel(
    private val subscriptionActionMapper: SubscriptionDeepLinkMapper,
    private val subscriptionResultToastMapper: SubscriptionResultToastMapper,
    private val webviewTracker: WebFlowTracker
) : ViewModel() {
    private val _url = SingleLiveEvent<String>()
    val url: LiveData<String> = _url
    private val _subscriptionState = SingleLiveEvent<SubscriptionState>()
    val subscriptionState: LiveData<SubscriptionState> = _subscriptionState
    private val _toastTrigger = SingleLiveEvent<Unit>()
    val toastTrigger: LiveData<Unit> = _toastTrigger

    /**
     * The work runs in viewModelScope, so it is cancelled when the view model is cleared.
     */
    fun handleWebAppLinks(uri: Uri) {
        viewModelScope.launch {
            handleAppLinks(uri = uri)
        }
    }

    fun initVM(url: String) {
        viewModelScope.launch {
            _url.postValue(url)
        }
    }

    private suspend fun handleAppLinks(uri: Uri) {
        // Unrecognised links are ignored: no state, no toast and no tracking.
        val action = subscriptionActionMapper.resolve(uri) ?: return
        // The mapper's result may be null, and it is still posted as the state.
        val state = subscriptionResultToastMapper
            .map(action)
            .also {
                _subscriptionState.postValue(it)
                _toastTrigger.postValue(Unit)
            }
        // Only a Return action is tracked as a flow error; a missing URL or message is sent as
        // empty.
        if (action is SubscriptionAction.Return) {
            webviewTracker.trackFlowError(
                url = action.url.orEmpty(),
                purchaseType = PurchaseType.SUBSCRIPTION,
                errorMessage = state?.message.orEmpty()
            )
        }
    }
}
