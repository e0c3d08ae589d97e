/*
 * Amount and currency pair where either field may be null.
 */
package com.ralretia.app.base_app.shared_data.ralbelor.model

data class ProfileAmountEntity(
    val amount: Double?,
    val currency: String?
)
