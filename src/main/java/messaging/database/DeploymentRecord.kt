package messaging.database

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The deployment a conversation runs on, one row per developer name.
 */
@Entity(tableName = "DatabaseDeployment")
internal data class DeploymentRecord(
    @PrimaryKey val developerName: String,
    val organizationId: String,
)
