/*
 * Drives a subscription invoices screen. loadData keeps the flow data, resets the screen state,
 * fetches the invoices and maps them, together with the customer and today's service window, into
 * InvoicesScreenState; a failed fetch maps to an error state instead. onEvent handles user actions
 * on the view model scope: it turns Back and EditAddress into one-shot events and turns Download
 * into a per-invoice loading toggle, an invoice fetch, and then a PDF intent or a generic message.
 * The one-shot outputs are SharedFlows with no replay, so an emission with no active collector is
 * lost.
 */
package app.subscription.invoices

import android.content.Intent
import androidx.lifecycle.ViewModel
import app.common.extension.onFailureAsync
import app.common.extension.onSuccessAsync
import app.display.DisplayLoadingUpdater
import app.display.SubscriptionInvoicesDisplayMapper
import app.factories.GetTime
import app.membership.tracking.MembershipTracking
import app.payment3.GetInvoice
import app.payment3.GetInvoices
import app.elriria.findServiceWindow
import app.snackbar.Emoji
import app.subscription.details.SubscriptionFlowData
import app.subscription.toast.SubscriptionToastProvider
import app.tresult.getOrNull
import app.ui.extensions.asCallback
import app.ui.extensions.launchInViewModelScope
import billing.invoices.InvoiceEvent
import billing.invoices.InvoicesScreenState
import documents.PdfIntentFactory
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.logger.Logger as AppLogger

class SubscriptionInvoicesViewModel(
    private val mapper: SubscriptionInvoicesDisplayMapper,
    private val getSubscriptionInvoices: GetInvoices,
    private val getSubscriptionInvoice: GetInvoice,
    private val pdfIntentBuilder: PdfIntentFactory,
    private val toastProvider: SubscriptionToastProvider,
    private val getTime: GetTime,
    private val tracker: MembershipTracking,
    private val displayMutator: DisplayLoadingUpdater
) : ViewModel() {
    /**
     * Kept so the error state's retry can reload with the same data. It is null until loadData
     * first runs, so retry does nothing before then.
     */
    private var currentData: SubscriptionFlowData? = null

    private val _uiState = MutableStateFlow(mapper.emptyState())
    val uiState: StateFlow<InvoicesScreenState> = _uiState.asStateFlow()

    private val _retryEvents = MutableSharedFlow<Unit>()
    val retryEvents: SharedFlow<Unit> = _retryEvents.asSharedFlow()

    private val _closeEvents = MutableSharedFlow<Unit>()
    val closeEvents: SharedFlow<Unit> = _closeEvents.asSharedFlow()

    private val _messages = MutableSharedFlow<Pair<Emoji, String>>()
    val messages: SharedFlow<Pair<Emoji, String>> = _messages

    private val _pdfIntents = MutableSharedFlow<Intent>()
    val pdfIntents: SharedFlow<Intent> = _pdfIntents.asSharedFlow()

    fun loadData(data: SubscriptionFlowData) {
        currentData = data

        launchInViewModelScope {
            // Resetting first clears any earlier list or error, so a retry shows the empty state
            // while the fetch runs.
            _uiState.emit(mapper.emptyState())
            getSubscriptionInvoices()
                .onSuccessAsync {
                    val customer = data.subscriptionDetails?.customer
                    // The window is looked up for the current date from getTime. Both it and the
                    // customer are null when subscriptionDetails is null.
                    val serviceDisplay = data.subscriptionDetails?.findServiceWindow(
                        withDate = getTime().toLocalDate()
                    )
                    _uiState.emit(mapper.map(customer, serviceDisplay, it))
                }
                .onFailureAsync { onError(it) }
        }
    }

    private suspend fun onError(it: Throwable) {
        AppLogger.d(it)
        _uiState.update {
            // Retry re-runs loadData with the stored data. Back emits on _retryEvents, the same
            // flow as InvoiceEvent.Back.
            mapper.mapError(
                onRetry = { currentData?.let { loadData(it) } },
                onBack = asCallback { _retryEvents.emit(Unit) }
            )
        }
    }

    fun onEvent(event: InvoiceEvent) {
        launchInViewModelScope {
            when (event) {
                InvoiceEvent.Back -> {
                    _retryEvents.emit(Unit)
                }

                is InvoiceEvent.Download -> {
                    _uiState.update { displayMutator.withRoomLoading(it, event.id, loading = true) }
                    // A failed fetch, a missing result or a null pdfUrl falls to the elvis branch
                    // and shows the generic message. The download is tracked only when a URL
                    // exists.
                    getSubscriptionInvoice(event.id).getOrNull()?.pdfUrl?.let { url ->
                        tracker.trackInvoiceDownload(event.id)
                        _pdfIntents.emit(pdfIntentBuilder.createUrlIntent(url))
                    } ?: _messages.emit(toastProvider.provideGenericMessage())
                    _uiState.update { displayMutator.withRoomLoading(it, event.id, loading = false) }
                }

                InvoiceEvent.EditAddress -> {
                    _closeEvents.emit(Unit)
                }
            }
        }
    }
}
