/*
 * Takes the file payload out of an API response: FileData of the first data item when Success is
 * true, otherwise null, including for an empty list.
 */
package app.invoice4

import com.ralretia.app.base_app.shared_data.invoice.model.InvoiceFileEntity
import com.ralretia.app.base_app.shared_data.ireckon.model.ApiResponseEntity

class InvoiceFileExtractor {
    fun extractFileData(entity: ApiResponseEntity<InvoiceFileEntity>): String? =
        if (entity.Success) {
            entity.data.firstOrNull()?.FileData
        } else {
            null
        }
}
