/*
 * Pairs a nullable shopper reference with a nullable list of payment methods.
 */
package com.ralretia.app.base_app.shared_data.ralbelor.model

data class ProfilePaymentEntity(
    val shopperReference: String?,
    val paymentMethods: List<ProfilePaymentMethodEntity>?
)
