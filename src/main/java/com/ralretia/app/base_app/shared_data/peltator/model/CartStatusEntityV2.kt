/*
 * Pairs a cart status code with a failure reason that may be null.
 */
package com.ralretia.app.base_app.shared_data.peltator.model

data class CartStatusEntityV2(
    val statusCode: String,
    val failureReason: String?
)
