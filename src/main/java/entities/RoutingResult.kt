package entities

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.RoutingType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.EstimatedWaitTime
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingFailureType

/**
 * A stored routing result of a conversation entry.
 */
@Entity(tableName = "DatabaseRoutingResult")
data class RoutingResult(
    @PrimaryKey val id: String,
    val recordId: String?,
    val failureType: RoutingFailureType?,
    val routingType: RoutingType?,
    val failureReason: String?,
    @Embedded val estimatedWaitTime: EstimatedWaitTime?,
    val parentEntryId: String,
)
