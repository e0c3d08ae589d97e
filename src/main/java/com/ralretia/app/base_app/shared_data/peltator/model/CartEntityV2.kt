/*
 * Holds a cart id and status, with a summary that callers must null-check.
 */
package com.ralretia.app.base_app.shared_data.peltator.model

data class CartEntityV2(
    val id: String,
    val summary: CartSummaryEntityV2?,
    val status: CartStatusEntityV2
)
