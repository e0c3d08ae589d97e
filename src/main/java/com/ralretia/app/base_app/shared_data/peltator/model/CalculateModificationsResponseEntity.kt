/*
 * Holds a modification calculation result: an availability flag, disqualifier text and an offer.
 */
package com.ralretia.app.base_app.shared_data.peltator.model

data class CalculateModificationsResponseEntity(
    val available: Boolean,
    val modificationDisqualifier: String,
    val offer: CalculateModificationsOfferEntity
)
