package cards

import com.ralretia.app.domain.invoice.ralbelor_repository.model.keep.RalbelorInvoiceAddress

/**
 * A contact-style card: a title, a body with an optional extra line, and an optional button.
 * bodyTextStyle and customHintIcon are resource ids; invoiceAddress is kept for the invoice cards.
 */
data class BookerCardModel(
    val title: String,
    val body: String,
    val bodyExtra: String? = null,
    val buttonText: String? = null,
    val buttonAccessibilityLabel: String? = null,
    val bodyTextStyle: Int? = null,
    val customHintIcon: Int? = null,
    val uri: String? = null,
    val invoiceAddress: RalbelorInvoiceAddress? = null,
)
