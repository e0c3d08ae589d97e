/*
 * Holds a device Handle for a registration request; Platform defaults to "Android" unless a caller
 * passes another value.
 */
package com.ralretia.app.base_app.shared_data.notification.model

data class NotificationRegistrationCreationRequestEntity(
    val Platform: String = "Android",
    val Handle: String
)
