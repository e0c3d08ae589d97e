// Stand-in for the Salesforce In-App Messaging SDK 1.5.1 (not served by any registry): the store of
// conversations that ConversationRepositoryDao implements over the core database.
package app.conversation

import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions.TermsAndConditions
import java.util.UUID

interface ConversationRepository {
    suspend fun save(result: Conversation): UUID

    suspend fun read(id: UUID): Conversation?

    /** Stores the pre-chat answers and terms of [id]; a null leaves the stored ones. */
    suspend fun saveWith(
        id: UUID,
        dorveNoFields: List<PreChatField>?,
        termsAndConditions: TermsAndConditions?,
        timestamp: Long = System.currentTimeMillis(),
    ): UUID

    suspend fun updateDorveNoFields(id: UUID, fields: List<PreChatField>, timestamp: Long = System.currentTimeMillis()): UUID
}
