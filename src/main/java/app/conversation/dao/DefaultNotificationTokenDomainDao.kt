/*
 * Keeps this device's notification token row in the CoreDatabase through its capabilitiesDao and
 * turns that row into RegisterDeviceRequest objects. An in-memory cachedToken mirrors the last row
 * read or written. forceRead refreshes it from the database and first writes a fresh unregistered
 * entry when no row exists. saveForce replaces it after a successful upsert. The status and
 * capability-version updates write to the database and then re-read, so the returned request
 * matches the stored row.
 */
package app.conversation.dao

import android.content.Context
import app.device.DeviceCapabilities
import app.device.DeviceInfo
import app.mapper3.toRegisterDeviceRequest
import com.salesforce.android.smi.core.internal.data.local.CoreDatabase
import com.salesforce.android.smi.network.internal.dto.request.RegisterDeviceRequest
import messaging.database.NotificationTokenEntity
import connection.ConnectionStatus

internal class DefaultNotificationTokenDomainDao private constructor(
    context: Context,
    private val database: CoreDatabase,
    private val device: DeviceInfo
) : NotificationTokenDomainDao {

    /**
     * This stays null until the first forceRead or saveForce. After that, readWithCache uses it
     * without going back to the database.
     */
    private var cachedToken: NotificationTokenEntity? = null

    companion object {
        fun create(context: Context): DefaultNotificationTokenDomainDao {
            val database = CoreDatabase.getOrCreate(context.applicationContext)
            val device = DeviceInfo.getInstance(context)
            return DefaultNotificationTokenDomainDao(context, database, device)
        }
    }

    private suspend fun forceRead(): NotificationTokenEntity {
        // When no row exists, saveUnregistered with force writes a new entry and returns it, so
        // this never yields null.
        val info = notificationTokenDao().getCapabilities() ?: saveUnregistered(force = true)
        this.cachedToken = info
        return info
    }

    private fun notificationTokenDao() = database.capabilitiesDao()

    private suspend fun readWithCache(status: ConnectionStatus?): NotificationTokenEntity? {
        // A null status skips the check below, so the token is always returned.
        var token = cachedToken ?: forceRead()
        // A token with the current capabilities version is only returned when its status matches.
        when (status) {
            null -> {}
            else -> {
                val tokenVersion = token.capabilitiesVersion
                val deviceVersion = DeviceCapabilities.capabilitiesVersion
                // A token whose version differs from the device's version is returned whatever its
                // status. For example, an older-version token marked Registered still answers a
                // request for Unregistered.
                if (tokenVersion == deviceVersion && token.status != status) {
                    return null
                }
            }
        }
        return token
    }

    private suspend fun save(token: NotificationTokenEntity): String {
        // We do not want to over write the token if it is exactly the same
        val current = forceRead()
        // Only the token and deviceId are compared, so a differing status or capabilities version
        // alone does not cause a write.
        val isCurrentTokenEqual = current.token == token.token && current.deviceId == token.deviceId
        return if (isCurrentTokenEqual) {
            token.token
        } else {
            // Otherwise, do an upsert and force save the token
            saveForce(token)
        }
    }

    private suspend fun saveForce(token: NotificationTokenEntity): String {
        when (val result = notificationTokenDao().upsert(token)) {
            // -1 signals that the upsert failed
            -1L -> {
                throw Exception("Unknown error occurred saving FCM token")
            }
            else -> {
                val data = token.token
                // The cache is updated only after a successful upsert. When the upsert throws, the
                // previously cached entity stays in place.
                this.cachedToken = token
                return data
            }
        }
    }

    override suspend fun updateStatusRegistered(): RegisterDeviceRequest {
        notificationTokenDao().updateConnectionStatus(ConnectionStatus.Registered)
        // Re-reading after the update keeps both the returned request and the cache in step with
        // the stored row.
        return forceRead().toRegisterDeviceRequest()
    }

    override suspend fun updateCapabilityVersion(): RegisterDeviceRequest {
        val version = DeviceCapabilities.capabilitiesVersion
        notificationTokenDao().updateCapabilitiesVersion(version)
        return forceRead().toRegisterDeviceRequest()
    }

    override suspend fun readUnregistered(): RegisterDeviceRequest? {
        return readWithCache(ConnectionStatus.Unregistered)?.toRegisterDeviceRequest()
    }

    /**
     * Builds a token entry for this device and saves it,
     * skipping the equality check against the stored token when [force] is set.
     */
    suspend fun saveUnregistered(token: String = "", force: Boolean = false): NotificationTokenEntity {
        // The new entry is keyed by this device's deviceId.
        val unregister = NotificationTokenEntity(device.deviceId, token)
        when (force) {
            true -> saveForce(unregister)
            else -> save(unregister)
        }
        // The built entity is returned even when save found an equal stored token and wrote
        // nothing.
        return unregister
    }
}
