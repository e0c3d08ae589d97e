package ui

import api.error.ApiCallCode
import api.error.withApiCallCode
import app.invoice4.InvoiceFileExtractor
import app.tresult.TResult
import app.tresult.safeRunAsync
import com.ralretia.app.base_app.shared_data.invoice.model.InvoiceRequestEntity
import inbox4.InboxMessageSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import remote.IReckonApiProvider

/**
 * The invoices of Amadeus reservations: fetched from the IReckon middleware as base64 PDFs and
 * stored as files. The body is the invoice's file path, the subject that of the proforma invoice
 * (null when the middleware has none).
 */
class AmadeusInvoiceRepository(
    private val apiProvider: IReckonApiProvider,
    private val fileWriter: InvoiceFileWriter,
    private val fileExtractor: InvoiceFileExtractor
) : InboxMessageSource {

    override suspend fun loadMessageBody(id: Long): TResult<String> = TResult.safeRunAsync {
        withContext(Dispatchers.IO) {
            val data = fileExtractor.extractFileData(apiProvider.authService.getInvoice(InvoiceRequestEntity(id)))!!
            fileWriter.write(data, "invoice_$id.pdf")
        }
    }

    override suspend fun loadMessageSubject(id: Long): TResult<String?> = TResult.safeRunAsync {
        withContext(Dispatchers.IO) {
            fileExtractor.extractFileData(apiProvider.authService.getProformaInvoice(InvoiceRequestEntity(id)))
                ?.let { fileWriter.write(it, "proforma_$id.pdf") }
        }
    }.withApiCallCode(ApiCallCode.PROFORMA)
}
