// Stand-in for the Salesforce In-App Messaging SDK 1.5.1 (not served by any registry): the body
// that registers this device with the messaging service. Only the members that the in-tree code
// calls.
package com.salesforce.android.smi.network.internal.dto.request

sealed class RegisterDeviceRequest {
    /** Registers the device's push token along with its capabilities. */
    data class RegisterPushNotificationsRequest(val deviceToken: String) : RegisterDeviceRequest()

    /** Registers the device's capabilities only, when there is no push token. */
    class RegisterCapabilitiesRequest : RegisterDeviceRequest()
}
