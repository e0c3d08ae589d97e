/*
 * Builds a device registration request from a stored notification token: push registration when
 * the token is non-empty, otherwise a RegisterCapabilitiesRequest.
 */
package app.mapper3

import com.salesforce.android.smi.network.internal.dto.request.RegisterDeviceRequest
import messaging.database.NotificationTokenEntity

fun NotificationTokenEntity.toRegisterDeviceRequest(): RegisterDeviceRequest {
    return if (token.isNotEmpty()) {
        RegisterDeviceRequest.RegisterPushNotificationsRequest(token)
    } else {
        RegisterDeviceRequest.RegisterCapabilitiesRequest()
    }
}
