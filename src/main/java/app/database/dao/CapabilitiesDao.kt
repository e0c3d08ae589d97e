package app.database.dao

import connection.ConnectionStatus
import messaging.database.NotificationTokenEntity

/**
 * Holds NotificationTokenEntity records; getCapabilities may return null, so callers must handle
 * absence.
 */
internal abstract class CapabilitiesDao : UpsertBaseDao<NotificationTokenEntity>() {
    /**
     * Returns the current [NotificationTokenEntity].
     */
    abstract suspend fun getCapabilities(): NotificationTokenEntity?

    /**
     * Updates the connection [status].
     */
    abstract suspend fun updateConnectionStatus(status: ConnectionStatus): Int

    /**
     * Updates the capabilities version.
     */
    abstract suspend fun updateCapabilitiesVersion(capabilitiesVersion: String): Int
}
