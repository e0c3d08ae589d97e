/*
 * Downloads an invoice for an optional reservation and turns the returned path into a viewing
 * Intent published through intentLiveData. init starts the work: it stores the reservation ID,
 * which onInvoicePath later reads to choose the intent type, then launches a coroutine. With an
 * ID, the regular invoice is fetched and a failure falls back to the proforma invoice; without
 * one, the latest invoice is fetched. When the chosen fetch fails, Unit is posted to
 * downloadStateLiveData and the error is logged.
 */
package app.invoice3

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralretia.app.domain.reservation.model.keep.ReservationID
import documents.PdfIntentFactory
import app.invoice5.GetLatestInvoice
import app.invoice5.InvoiceRouter
import app.invoice5.InvoiceRouterRalbelorFirst
import kotlinx.coroutines.launch
import app.logger.Logger as Logger2
import app.tresult.TResult
import app.tresult.onFailure
import app.tresult.onSuccess

class InvoiceViewModel(
    private val getLatestInvoice: GetLatestInvoice,
    private val getInvoice: InvoiceRouter,
    private val getProformaInvoice: InvoiceRouterRalbelorFirst,
    private val pdfIntentBuilder: PdfIntentFactory,
) : ViewModel() {

    private var reservationId: ReservationID? = null
    private val mutableIntent = MutableLiveData<Intent>()
    private val mutableDownloadState = MutableLiveData<Unit>()
    val intentLiveData: LiveData<Intent> = mutableIntent
    val downloadStateLiveData: LiveData<Unit> = mutableDownloadState

    /**
     * The action runs in viewModelScope, so the download is cancelled when the ViewModel is
     * cleared.
     */
    private fun downloadInvoice(action: suspend () -> TResult<String>) {
        viewModelScope.launch {
            action().onSuccess(::onInvoicePath)
                .onFailure {
                    // Unit carries no data, so observers only learn that the download failed.
                    mutableDownloadState.postValue(Unit)
                    Logger2.AppLogger.d(it)
                }
        }
    }

    // Prefer the intent matching the reservation's system, otherwise try the PDF file and then the URL.
    private fun onInvoicePath(path: String) {
        when (reservationId) {
            is ReservationID.Ralbelor -> pdfIntentBuilder.createUrlIntent(path)
            is ReservationID.Amadeus -> pdfIntentBuilder.createPdfFileIntent(path)
            null -> null
        }?.let {
            mutableIntent.postValue(it)
            // The early return keeps a second intent from being posted for the same path.
            return
        }
        // With no reservation ID, or when the preferred intent is null, the PDF file intent is
        // tried first and the URL intent is used if that is null.
        mutableIntent.postValue(pdfIntentBuilder.createPdfFileIntent(path) ?: pdfIntentBuilder.createUrlIntent(path))
    }

    fun init(reservationId: ReservationID?) {
        // The ID is stored before the download starts because onInvoicePath reads it once the
        // result arrives.
        this.reservationId = reservationId
        // The elvis branch runs only when reservationId is null, since downloadInvoice returns
        // Unit and the let block is therefore never null.
        reservationId?.let { id ->
            downloadInvoice {
                // Falls back to the proforma invoice when the invoice can't be fetched.
                when (val result = getInvoice.fetchInvoice(id)) {
                    is TResult.Failure -> getProformaInvoice.fetchInvoice(id)
                    is TResult.Success -> result
                }
            }
        } ?: downloadInvoice { getLatestInvoice() }
    }
}
