/*
 * Drives the subscription-success screen: init reports the purchase, shows a loading state, loads
 * the profile, and maps its email into a data state or, on failure, an error state. Screen state
 * sits in a StateFlow that keeps its latest value, while close and error signals go through
 * SharedFlows without replay. onEvent turns user actions into tracker calls and those signals.
 * Each public method launches its work in the view model scope.
 */
package presentation.subscription.success

import androidx.lifecycle.ViewModel
import app.common.extension.onFailureAsync
import app.common.extension.onSuccessAsync
import app.purchase.tracking.PurchaseSuccessListener
import app.tresult.TResult
import app.tresult.catching
import app.ui.extensions.asCallback
import app.ui.extensions.launchInViewModelScope
import app.ui.state.Action
import app.ui.state.State
import app.logger.Logger as Logger2
import profile2.GetProfile
import subscription.success.mapper.SubscriptionSuccessDisplayMapper
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class SubscriptionSuccessViewModel(
    private val getProfile: GetProfile,
    private val mapper: SubscriptionSuccessDisplayMapper,
    private val tracker: PurchaseSuccessListener,
): ViewModel() {

    /**
     * Null until init emits the loading state, so collectors must handle having no display yet.
     */
    private val mutableState = MutableStateFlow<State?>(null)
    val state: StateFlow<State?> = mutableState.asStateFlow()

    /**
     * With no replay or buffer, an emission made while nothing collects is dropped; the same holds
     * for the error flow below.
     */
    private val mutableCloseEvents = MutableSharedFlow<Unit>()
    val closeEvents: SharedFlow<Unit> = mutableCloseEvents.asSharedFlow()

    private val mutableErrorEvents = MutableSharedFlow<Unit>()
    val errorEvents: SharedFlow<Unit> = mutableErrorEvents.asSharedFlow()

    /**
     * The error display's retry calls this again, so each retry reports success to the tracker
     * again and restarts from loading.
     */
    fun init() {
        launchInViewModelScope {
            tracker.onSuccess()

            mutableState.emit(mapper.mapLoading())

            // Only the profile's email is passed on to the success display.
            when (val response = getProfile()) {
                is TResult.Failure -> response
                is TResult.Success -> TResult.catching { response.value.email!! }
            }
                .onSuccessAsync { mutableState.emit(mapper.mapData(it)) }
                .onFailureAsync(::onError)
        }
    }

    fun onEvent(event: Action) {
        launchInViewModelScope {
            when (event) {
                Action.Close -> {
                    tracker.onContinue()
                    mutableCloseEvents.emit(Unit)
                }
                Action.BookNow -> {
                    tracker.onClose()
                    mutableErrorEvents.emit(Unit)
                }
            }
        }
    }

    /**
     * The resulting display replaces whatever state is current, offering init as retry and a
     * callback that emits on errorEvents.
     */
    private suspend fun onError(throwable: Throwable) {
        Logger2.d(throwable)
        val errorDisplay = mapper
            .mapError(
                ::init,
                asCallback { mutableErrorEvents.emit(Unit) }
            )
        mutableState.emit(errorDisplay)
    }
}
