/*
 * Holds a required interval unit with an optional interval length and minimum interval count.
 */
package com.ralretia.app.base_app.shared_data.peltator.model

data class SubscriptionBillingEntity(
    val intervalUnit: String,
    val intervalLength: Int?,
    val minimumIntervals: Int?
)
