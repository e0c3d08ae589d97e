// Stand-in for the Salesforce In-App Messaging SDK 1.5.1 (not served by any registry): the HTTP
// client that its REST services share. JSON requests to the deployment's service API, with the
// access token of the authorization service on each call.
package app.network.conversation

import app.auth.AuthorizationInterceptor
import app.auth.AuthorizationService
import com.salesforce.android.smi.core.Configuration
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

internal class SmiHttp(
    private val configuration: Configuration,
    authorizationService: AuthorizationService?,
    interceptors: List<Interceptor> = emptyList(),
) {
    val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(20, TimeUnit.SECONDS)
        .readTimeout(20, TimeUnit.SECONDS)
        .apply { authorizationService?.let { addInterceptor(AuthorizationInterceptor(it)) } }
        .apply { interceptors.forEach { addInterceptor(it) } }
        .build()

    fun url(path: String): String = configuration.serviceAPI.toString().trimEnd('/') + "/" + path

    /** Sends the request and returns the response body (empty for none); a failed status throws. */
    suspend fun call(method: String, path: String, body: RequestBody? = null): String =
        withContext(Dispatchers.IO) {
            val request = Request.Builder().url(url(path)).method(method, body).build()
            client.newCall(request).execute().use { response ->
                val text = response.body?.string().orEmpty()
                if (!response.isSuccessful) throw IOException("HTTP ${response.code} for $path: $text")
                text
            }
        }

    suspend fun get(path: String): String = call("GET", path)

    /**
     * Fetches each attachment of [entry] from the service into a new file named after it, in the
     * app's temporary directory, which the feed and the viewer show; a failed one keeps no file.
     */
    suspend fun download(entry: ConversationEntry) = withContext(Dispatchers.IO) {
        val content = (entry.entryPayload as? EntryPayload.MessagePayload)?.content as? StaticContentFormat.AttachmentsFormat
        content?.attachments.orEmpty().filter { it.url != null }.forEach { asset ->
            asset.file = runCatching {
                client.newCall(Request.Builder().url(asset.url!!).build()).execute().use { response ->
                    if (!response.isSuccessful) throw IOException("HTTP ${response.code} for ${asset.url}")
                    File.createTempFile("smi-", "-${asset.name}").apply { writeBytes(response.body!!.bytes()) }
                }
            }.getOrNull()
        }
    }

    suspend fun post(path: String, json: JSONObject): String = call("POST", path, json.toRequestBody())

    companion object {
        private val JSON = "application/json; charset=utf-8".toMediaType()

        fun JSONObject.toRequestBody(): RequestBody = toString().toRequestBody(JSON)
    }
}
