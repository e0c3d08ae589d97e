/*
 * Pairs a subscription Type with its Value; either may be null.
 */
package com.ralretia.app.base_app.shared_data.notification.model

data class NotificationSubscriptionEntity(
    val Type: String?,
    val Value: String?
)
