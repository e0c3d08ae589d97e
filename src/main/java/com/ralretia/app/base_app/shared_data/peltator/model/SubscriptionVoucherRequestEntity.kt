package com.ralretia.app.base_app.shared_data.peltator.model

/**
 * Request body for validating a voucher.
 *
 * @property code A code to redeem a voucher.
 * @property subscriptionName name/product id of the subscription.
 * @property currencyCode the currency code for the subscription.
 *
 */
data class SubscriptionVoucherRequestEntity(
    val code: String,
    val subscriptionName: String,
    val currencyCode: String
)
