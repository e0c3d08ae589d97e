/*
 * Carries one non-null article id string as an order option-set request payload.
 */
package com.ralretia.app.torbero.data.torbero.peltator.new_model

data class TorbeRoPlaceOrderOptionSetRequestEntity(
    val articleId: String
)
