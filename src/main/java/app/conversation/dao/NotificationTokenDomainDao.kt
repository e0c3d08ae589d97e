package app.conversation.dao

import com.salesforce.android.smi.network.internal.dto.request.RegisterDeviceRequest

/**
 * The stored push token as the device registration sees it: each call answers with the request
 * that registers the token (or only the device's capabilities when there is no token).
 */
internal interface NotificationTokenDomainDao {
    suspend fun updateStatusRegistered(): RegisterDeviceRequest

    suspend fun updateCapabilityVersion(): RegisterDeviceRequest

    /** Null when the stored token is already registered with the current capabilities. */
    suspend fun readUnregistered(): RegisterDeviceRequest?
}
