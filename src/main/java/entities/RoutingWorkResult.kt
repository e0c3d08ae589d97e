package entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingWorkType

/**
 * A stored routing work result (work assigned, accepted, declined or closed) of an entry.
 */
@Entity(tableName = "DatabaseRoutingWorkResult")
data class RoutingWorkResult(
    @PrimaryKey val id: String,
    val workType: RoutingWorkType?,
    val parentEntryId: String,
)
