/*
 * Describes an existing notification registration with its subscription list; every field is
 * nullable, so readers must check each one before use.
 */
package com.ralretia.app.base_app.shared_data.notification.model

data class NotificationRegistrationEntity(
    val RegistrationId: String?,
    val ProfileId: String?,
    val Platform: String?,
    val Handle: String?,
    val HotelCode: String?,
    val Subscriptions: List<NotificationSubscriptionEntity>?
)
