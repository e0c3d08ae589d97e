/*
 * Holds one payment terminal's labels and Adyen merchant account and terminal identifiers, all of
 * them nullable.
 */
package com.ralretia.app.base_app.shared_data.masterdata.hotel.model

data class PaymentTerminalEntity(
    val entryTitle: String?,
    val displayName: String?,
    val adyenMerchantAccount: String?,
    val adyenTerminalId: String?
)
