/*
 * Sends read acknowledgements for entries from remote senders and skips entries older than the
 * conversation's stored inbound watermark. Callers use markAsReadThrottled, which hands each entry
 * to one Throttle created per instance. The throttled block rejects local-sender entries, reads
 * the watermark from the DAO on the IO dispatcher, and only then calls the REST service. Instances
 * come from create, which defaults the dispatcher to Dispatchers.IO.
 */
package conversation.readack

import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import app.conversation.dao.ConversationRepositoryDao
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.network.conversation.ConversationRestService
import app.network7.Throttle

internal class ReadAcknowledger private constructor(
    private val conversationRepositoryDao: ConversationRepositoryDao,
    private val restService: ConversationRestService,
    private val ioDispatcher: CoroutineDispatcher,
) {

    /**
     * Each entry yields one Result: Error for a local sender, Empty when the entry is below the
     * watermark, otherwise whatever sendReadAck returns.
     */
    private val throttler = Throttle.latest<ConversationEntry, ConversationEntry> {
        if (it.sender.isLocal) return@latest Result.Error(IllegalArgumentException("Sender cannot be the local participant"))

        withContext(ioDispatcher) {
            val inboundHighWatermark = conversationRepositoryDao.readInboundWatermark(it.conversationId)
            // Entries older than the stored inbound watermark are not acknowledged again.
            when {
                !isNotBeforeWatermark(inboundHighWatermark, it) -> Result.Empty
                else -> sendReadAck(it)
            }
        }
    }

    suspend fun markAsReadThrottled(
        conversationEntry: ConversationEntry,
    ): Result<ConversationEntry> = throttler.execute(conversationEntry)

    private fun isNotBeforeWatermark(
        inboundHighWatermark: Long?,
        conversationEntry: ConversationEntry,
    ): Boolean {
        val entryTimestamp = conversationEntry.timestamp
        // A null watermark lets every entry through. With a watermark of 100, timestamp 100 passes
        // and 99 is skipped.
        return inboundHighWatermark == null || entryTimestamp >= inboundHighWatermark
    }

    private suspend fun sendReadAck(
        conversationEntry: ConversationEntry,
    ): Result<ConversationEntry> = try {
        restService.markAsRead(
            conversationEntry.conversationId,
            conversationEntry.identifier,
        )
        Result.Success(conversationEntry)
    } catch (ex: Exception) {
        Result.Error(ex)
    }

    companion object {
        fun create(
            conversationRepositoryDao: ConversationRepositoryDao,
            restService: ConversationRestService,
            ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
        ) = ReadAcknowledger(
            conversationRepositoryDao = conversationRepositoryDao,
            restService = restService,
            ioDispatcher = ioDispatcher,
        )
    }
}
