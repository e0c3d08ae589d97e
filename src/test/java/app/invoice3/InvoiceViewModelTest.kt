/*
 * Checks how InvoiceViewModel chooses what to open for a reservation: the Ralbelor invoice link,
 * the inbox proforma link as a fallback, or a failed download state when both fail. In-memory
 * Invoices and Inbox replace the repositories. Each test runs init, idles the main looper, then
 * reads the intent and download-state LiveData. Invoices counts fetchInvoiceNumber calls so the
 * repeated fetch on failure can be checked.
 */
package app.invoice3

import android.content.Intent
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import app.invoice5.GetLatestInvoice
import app.invoice5.InvoiceRouter
import app.invoice5.InvoiceRouterRalbelorFirst
import app.reservation.usecase2.GetReservations
import app.tresult.TResult
import com.ralretia.app.domain.invoice.ralbelor_repository.model.keep.RalbelorInvoiceAddress
import com.ralretia.app.domain.reservation.model.keep.ReservationID
import documents.PdfIntentFactory
import inbox4.InboxMessageSource
import invoice.RalbelorInvoiceRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InvoiceViewModelTest {

    /**
     * Returns the same result for every invoice id and counts each call; the two methods these
     * cases never reach throw.
     */
    private class Invoices(val number: TResult<String>) : RalbelorInvoiceRepository {
        var calls = 0
        override suspend fun fetchInvoiceNumber(id: String): TResult<String> = number.also { calls++ }
        override suspend fun updateInvoiceAddress(address: RalbelorInvoiceAddress, updateInProfile: Boolean) = error("not used")
        override suspend fun fetchInvoiceAddress(id: ReservationID.Ralbelor, status: app.checkin4.Reservation.ReservationStatus) = error("not used")
    }

    /**
     * Body and subject results are fixed for every message id.
     */
    private class Inbox(val body: TResult<String>, val subject: TResult<String?>) : InboxMessageSource {
        override suspend fun loadMessageBody(id: Long) = body
        override suspend fun loadMessageSubject(id: Long) = subject
    }

    private fun viewModel(invoices: Invoices, inbox: Inbox): InvoiceViewModel {
        // Only a null reservation reads the latest invoice, which none of these cases does, so its
        // reservations use case is allocated without its (large) graph.
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        // allocateInstance creates the object without running any constructor, so all its fields
        // hold default values.
        val reservations = unsafe.javaClass.getMethod("allocateInstance", Class::class.java)
            .invoke(unsafe, GetReservations::class.java) as GetReservations
        // The same invoices and inbox back all three collaborators, so the call count covers every
        // path the view model takes.
        return InvoiceViewModel(
            GetLatestInvoice(inbox, invoices, reservations),
            InvoiceRouter(inbox, invoices),
            InvoiceRouterRalbelorFirst(invoices, inbox),
            PdfIntentFactory(RuntimeEnvironment.getApplication()),
        )
    }

    /**
     * Runs init, drains the main looper, then returns the current intent and download state;
     * either is null if it was never posted.
     */
    private fun InvoiceViewModel.run(id: ReservationID): Pair<Intent?, Unit?> {
        init(id)
        shadowOf(Looper.getMainLooper()).idle()
        return intentLiveData.value to downloadStateLiveData.value
    }

    @Test
    fun `a Ralbelor invoice opens its link`() {
        // The invoice number is itself a URL, and it becomes the data of an ACTION_VIEW intent.
        val (intent, failed) = viewModel(Invoices(TResult.success("https://invoices.example/a.pdf")), Inbox(TResult.failure(Exception()), TResult.success(null)))
            .run(ReservationID.Ralbelor("R1", 1L))

        assertEquals(Intent.ACTION_VIEW, intent!!.action)
        assertEquals("https://invoices.example/a.pdf", intent.data.toString())
        assertNull(failed)
    }

    @Test
    fun `an Amadeus invoice that fails falls back to the proforma subject`() {
        // For an Amadeus id the invoice fetch and the message body both fail, so the link in the
        // inbox subject is opened.
        val (intent, failed) = viewModel(Invoices(TResult.failure(Exception())), Inbox(TResult.failure(IllegalStateException("no body")), TResult.success("https://proforma.example/p.pdf")))
            .run(ReservationID.Amadeus(7L))

        // No PDF file stands at that path, so the link intent is used.
        assertEquals("https://proforma.example/p.pdf", intent!!.data.toString())
        assertNull(failed)
    }

    @Test
    fun `when invoice and proforma both fail only the download state is posted`() {
        val invoices = Invoices(TResult.failure(IllegalStateException("offline")))
        val (intent, failed) = viewModel(invoices, Inbox(TResult.failure(Exception()), TResult.success(null)))
            .run(ReservationID.Ralbelor("R2", 2L))

        // fetchInvoiceNumber is called twice in one run before the failure is posted, and no
        // intent is set.
        assertEquals(2, invoices.calls)
        assertNull(intent)
        assertNotNull(failed)
    }
}
