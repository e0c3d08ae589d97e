/*
 * An article id and quantity, plus two lists of TorbeRoOrderStatusOptionSetEntity:
 * frequentRequests and modifiers.
 */
package com.ralretia.app.base_app.shared_data.peltator.model

data class TorbeRoOrderStatusItemEntity(
    val articleId: String,
    val frequentRequests: List<TorbeRoOrderStatusOptionSetEntity>,
    val modifiers: List<TorbeRoOrderStatusOptionSetEntity>,
    val quantity: Int
)
