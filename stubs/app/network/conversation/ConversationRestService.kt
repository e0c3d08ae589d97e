// Stand-in for the Salesforce In-App Messaging SDK 1.5.1 (not served by any registry): its REST
// service for conversations. Each call goes to the deployment's service API (Configuration
// .serviceAPI) with the access token of the authorization service; the in-tree callers get a
// Result, or an exception where they catch one.
package app.network.conversation

import app.auth.AuthorizationService
import app.conversation.dao.NotificationTokenDomainDao
import app.network.conversation.SmiHttp.Companion.toRequestBody
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.core.Configuration
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import com.salesforce.android.smi.network.internal.dto.request.RegisterDeviceRequest
import network.interceptors.CreateConversationInterceptor
import network.interceptors.DeviceRegistrationInterceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.util.UUID

class ConversationRestService internal constructor(
    private val configuration: Configuration,
    authorizationService: AuthorizationService,
    private val notificationTokens: NotificationTokenDomainDao?,
) {
    /**
     * Each request first registers the device's push token while it is unregistered, and a message
     * to a conversation that the server does not know yet creates it.
     */
    private val http: SmiHttp by lazy {
        SmiHttp(
            configuration,
            authorizationService,
            listOf(DeviceRegistrationInterceptor.create(this), CreateConversationInterceptor.create(this)),
        )
    }

    private fun conversationPath(conversationId: UUID) = "$BASE/conversation/$conversationId"

    /** Opens [conversationId] on the server for this deployment. */
    suspend fun createConversation(
        conversationId: UUID,
        routingAttributes: Map<String, Any?>? = null,
    ): Result<UUID> = catching {
        val body = JSONObject()
            .put("conversationId", conversationId.toString())
            .put("esDeveloperName", configuration.developerName)
        routingAttributes?.let { body.put("routingAttributes", JSONObject(it)) }
        http.post("$BASE/conversation", body)
        conversationId
    }

    /** Sends one message (a JSON message body from [EntryJson]) to [conversationId]. */
    suspend fun sendMessage(conversationId: UUID, message: JSONObject): Result<Unit> = catching {
        http.post("${conversationPath(conversationId)}/message", JSONObject().put("message", message))
        Unit
    }

    /** Uploads [file] to [conversationId] as an attachment of the message [messageId]. */
    suspend fun sendFile(conversationId: UUID, messageId: String, file: File, mimeType: String): Result<Unit> =
        catching {
            val body = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("messageEntry", JSONObject().put("id", messageId).toString())
                .addFormDataPart("fileData", file.name, file.asRequestBody(mimeType.toMediaType()))
                .build()
            http.call("POST", "${conversationPath(conversationId)}/file", body)
            Unit
        }

    /** Tells the other participants of [conversationId] that this one started typing. */
    suspend fun sendTypingStarted(conversationId: UUID): Result<Unit> = catching {
        val entry = JSONObject()
            .put("entryType", ConversationEntryType.TypingStartedIndicator.name)
            .put("timestamp", System.currentTimeMillis())
        http.post("${conversationPath(conversationId)}/entry", entry)
        Unit
    }

    /** Acknowledges the entry [entryIdentifier] of [conversationId] as read; failures throw. */
    suspend fun markAsRead(conversationId: UUID, entryIdentifier: String) {
        val acknowledgement = JSONObject()
            .put("acknowledgementType", "Read")
            .put("conversationEntryId", entryIdentifier)
            .put("acknowledgementTimestamp", System.currentTimeMillis())
        http.post(
            "${conversationPath(conversationId)}/acknowledge-entries",
            JSONObject().put("acks", JSONArray().put(acknowledgement)),
        )
    }

    /**
     * Registers the stored push token (or, without one, the device's capabilities) while it is
     * unregistered; Empty when there is nothing to register.
     */
    suspend fun registerDevice(): Result<Unit> = catching {
        val request = notificationTokens?.readUnregistered() ?: return Result.Empty
        val body = JSONObject().put("deviceType", "Android")
        val path = when (request) {
            is RegisterDeviceRequest.RegisterPushNotificationsRequest -> {
                body.put("deviceToken", request.deviceToken)
                "$BASE/device"
            }
            is RegisterDeviceRequest.RegisterCapabilitiesRequest -> "$BASE/device/registerDeviceCapabilities"
        }
        http.post(path, body)
        notificationTokens.updateStatusRegistered()
        Unit
    }

    /** Closes [conversationId] on the server. */
    suspend fun closeConversation(conversationId: UUID): Result<Unit> = catching {
        http.call("DELETE", conversationPath(conversationId), JSONObject().toRequestBody())
        Unit
    }

    /** The conversation [conversationId] as the server holds it; none gives an empty list. */
    suspend fun fetchConversations(conversationId: UUID): Result<List<Conversation>> = catching {
        val json = JSONObject(http.get("$BASE/conversation?conversationId=$conversationId").ifEmpty { "{}" })
        val list = json.optJSONArray("conversations") ?: JSONArray()
        (0 until list.length()).map { EntryJson.parseConversation(list.getJSONObject(it), configuration.developerName) }
    }

    /** Up to [limit] entries of [conversationId] before [endTimestamp] (the newest if null); none is Empty. */
    suspend fun fetchEntries(conversationId: UUID, limit: Int, endTimestamp: Long?): Result<List<ConversationEntry>> =
        try {
            val query = "limit=$limit" + (endTimestamp?.let { "&endTimestamp=$it" } ?: "")
            val json = JSONObject(http.get("${conversationPath(conversationId)}/entries?$query").ifEmpty { "{}" })
            val list = json.optJSONArray("conversationEntries") ?: JSONArray()
            val entries = (0 until list.length()).map { EntryJson.parseEntry(list.getJSONObject(it)).also { entry -> http.download(entry) } }
            if (entries.isEmpty()) Result.Empty else Result.Success(entries)
        } catch (e: Exception) {
            Result.Error(e)
        }

    private inline fun <T> catching(block: () -> T): Result<T> =
        try {
            Result.Success(block())
        } catch (e: Exception) {
            Result.Error(e)
        }

    companion object {
        internal const val BASE = "iamessage/v1"
    }
}
