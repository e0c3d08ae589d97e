package renvenor

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import kotlinx.coroutines.flow.Flow

/** Exposes a live list of attachments for the viewer to page through. */
interface AttachmentsSource {
    /**
     * Each emission replaces the whole list shown by the viewer.
     */
    fun getAttachments(): Flow<List<FileAsset>>
}
