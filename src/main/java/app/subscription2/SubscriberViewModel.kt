/*
 * Turns subscription deep links from a web flow into UI events and tracking. handleWebAppLinks
 * resolves a Uri to an action and maps that action to a toast, which is posted together with a
 * separate trigger; Return actions are also reported as flow errors. initVM publishes the page
 * URL. Every output is a SingleLiveEvent, and each one is posted from a viewModelScope coroutine.
 */
package app.subscription2

import livedata.SingleLiveEvent
import subscriptionmodel.SubscriptionAction
import subscriptionmodel.SubscriptionToast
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
    private val _subscriptionState = SingleLiveEvent<SubscriptionToast>()
    val subscriptionState: LiveData<SubscriptionToast> = _subscriptionState
    private val _toastTrigger = SingleLiveEvent<Unit>()
    val toastTrigger: LiveData<Unit> = _toastTrigger

    fun handleWebAppLinks(uri: Uri) {
        viewModelScope.launch {
            handleAppLinks(uri = uri)
        }
    }

    /**
     * The URL is posted inside a coroutine, so it reaches observers after this call returns, not
     * during it.
     */
    fun initVM(url: String) {
        viewModelScope.launch {
            _url.postValue(url)
        }
    }

    private suspend fun handleAppLinks(uri: Uri) {
        // Links the mapper cannot resolve are ignored, with no toast, no trigger and no tracking.
        val action = subscriptionActionMapper.resolve(uri) ?: return
        // The mapped toast is published here and reused below as the tracked error message.
        val state = subscriptionResultToastMapper
            .map(action)
            .also {
                _subscriptionState.postValue(it)
                _toastTrigger.postValue(Unit)
            }
        // Only a Return action is tracked as a flow error, with the link's message code; a
        // missing code is sent as empty.
        if (action is SubscriptionAction.ReturnAction) {
            webviewTracker.trackFlowError(
                code = action.message.orEmpty(),
                category = PurchaseType.SUBSCRIPTION,
                message = state.message
            )
        }
    }
}
