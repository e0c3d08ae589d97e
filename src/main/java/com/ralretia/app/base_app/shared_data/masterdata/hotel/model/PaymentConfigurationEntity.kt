/*
 * Holds two payment flags and a non-null list of PaymentTerminalEntity items as one immutable data
 * class.
 */
package com.ralretia.app.base_app.shared_data.masterdata.hotel.model

data class PaymentConfigurationEntity(
    val entryTitle: String,
    val disableMaestroForApplePay: Boolean,
    val disableIdeal: Boolean,
    val paymentTerminals: List<PaymentTerminalEntity>
)
