/*
 * Holds one file as extension, data string and folio code, all nullable.
 */
package com.ralretia.app.base_app.shared_data.invoice.model

data class InvoiceFileEntity(
    val FileExtension: String?,
    val FileData: String?,
    val FolioCode: String?
)
