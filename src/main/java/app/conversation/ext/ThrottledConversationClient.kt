/*
 * Routes conversation sends (text, option replies, forms, file attachments and entry retries) to a
 * ConversationRepository, passing each kind through its own trailing Throttle built with a value
 * of 100. The public suspend methods only package their arguments, pairing them where needed, and
 * hand them to the matching throttle, whose action calls the repository. Attachment uploads fan
 * out per Uri and choose the PDF or image send path from the file extension.
 */
package app.conversation.ext

import android.content.Context
import android.net.Uri
import messaging.ConversationRepository
import app.network7.SingletonHolder
import app.network7.Throttle
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.core.data.domain.remoteConfiguration.RemoteConfiguration
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

/**
 * The constructor is private, so the companion SingletonHolder, given the constructor reference,
 * is the way to obtain an instance.
 */
class ThrottledConversationClient private constructor(private val conversationClient: ConversationRepository) {
    companion object : SingletonHolder<ThrottledConversationClient, ConversationRepository>(::ThrottledConversationClient)

    private val replyThrottle =
        Throttle.trailing<OptionItem, ConversationEntry>(100L, conversationClient::sendOptionReply)
    private val messageThrottle =
        Throttle.trailing<String, ConversationEntry>(100L, conversationClient::sendText)
    private val formThrottle =
        Throttle.trailing<Message.FormMessage, ConversationEntry>(
            100L,
            conversationClient::sendForm,
        )
    private val attachmentsThrottle =
        Throttle.trailing<Pair<Context, List<Uri>>, List<Result<ConversationEntry>>>(100L) { item ->
            Result.Success(
                withContext(Dispatchers.Main) {
                    // One async upload per Uri runs concurrently, and awaitAll keeps the results
                    // in Uri order. An empty list gives Success with an empty list. Each upload
                    // switches to Dispatchers.IO itself.
                    item.second.map { uri ->
                        async { uploadAttachment(item.first, uri) }
                    }.awaitAll()
                },
            )
        }
    private val retryThrottle =
        Throttle.trailing<Pair<ConversationEntry, RemoteConfiguration?>, ConversationEntry>(100L) { item ->
            // Falls back to updateEntry when there is no configuration or sending gives no result
            item.second?.let { conversationClient.sendEntry(item.first, it) }
                ?: conversationClient.updateEntry(item.first)
        }

    private suspend fun uploadAttachment(context: Context, uri: Uri): Result<ConversationEntry> =
        withContext(Dispatchers.IO) {
            val file = context.toFile(uri)
            // The uppercased extension is checked for the PDF enum name: report.pdf gives PDF and
            // goes to sendPdf, while photo.jpg gives JPG and goes to sendImage.
            val mimeType = file.extension.uppercase()
            if (mimeType.contains(FileAsset.PdfAsset.PdfMimeType.PDF.name)) {
                conversationClient.sendPdf(file)
            } else {
                conversationClient.sendImage(file)
            }
        }

    suspend fun sendMessage(message: String) = messageThrottle.execute(message)
    suspend fun sendForm(form: Message.FormMessage) = formThrottle.execute(form)
    suspend fun sendReply(reply: OptionItem) = replyThrottle.execute(reply)

    suspend fun sendAttachments(context: Context, attachmentList: List<Uri>) =
        attachmentsThrottle.execute(context to attachmentList)

    /**
     * With the default null configuration, the retry goes straight to updateEntry.
     */
    suspend fun retryEntry(conversationEntry: ConversationEntry, remoteConfiguration: RemoteConfiguration? = null) =
        retryThrottle.execute(conversationEntry to remoteConfiguration)

}
