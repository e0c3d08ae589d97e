package messaging.database

import androidx.room.Entity
import androidx.room.PrimaryKey
import connection.ConnectionStatus

/**
 * The device's push token as stored for the messaging service; an empty token registers the
 * device's capabilities only.
 */
@Entity(tableName = "DatabaseNotificationToken")
data class NotificationTokenEntity(
    @PrimaryKey val deviceId: String,
    val token: String,
    val status: ConnectionStatus = ConnectionStatus.Unregistered,
    val capabilitiesVersion: String = "",
)
