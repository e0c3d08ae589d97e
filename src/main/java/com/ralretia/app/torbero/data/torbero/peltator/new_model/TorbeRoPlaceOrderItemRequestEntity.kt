/*
 * Describes one ordered article by id and quantity, with modifiers and frequent requests carried
 * as separate lists of option-set requests.
 */
package com.ralretia.app.torbero.data.torbero.peltator.new_model

data class TorbeRoPlaceOrderItemRequestEntity(
    val articleId: String,
    val quantity: Int,
    val modifiers: List<TorbeRoPlaceOrderOptionSetRequestEntity>,
    val frequentRequests: List<TorbeRoPlaceOrderOptionSetRequestEntity>
)
