/*
 * Forwards an invoice address update straight to the repository, passing the updateInProfile flag
 * along and returning the repository's result as is.
 */
package app.invoice.ralbelor

import com.ralretia.app.domain.invoice.ralbelor_repository.model.keep.RalbelorInvoiceAddress
import app.tresult.TResult
import invoice.RalbelorInvoiceRepository

class UpdateInvoiceAddress(private val ralbelorInvoiceRepository: RalbelorInvoiceRepository) {
    suspend fun updateAddress(
        address: RalbelorInvoiceAddress,
        updateInProfile: Boolean,
    ): TResult<Unit> = ralbelorInvoiceRepository.updateInvoiceAddress(address, updateInProfile)
}
