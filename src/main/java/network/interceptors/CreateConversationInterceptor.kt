/*
 * Sends POST requests whose last path segment is "message" or "file", and on a 403 reply creates
 * the conversation through the rest service and sends the same request once more. shouldIntercept
 * selects the requests and proceedRequest does the retry. If creation returns anything other than
 * Result.Success, the caller gets the error response built by buildErrorResponse instead.
 */
package network.interceptors

import app.network.ErrorInterceptor
import app.network.conversation.ConversationRestService
import app.network7.UuidParser
import com.salesforce.android.smi.common.api.Result
import java.io.IOException
import java.util.logging.Level
import java.util.logging.Logger
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import kotlin.jvm.Throws

internal class CreateConversationInterceptor(private val restService: ConversationRestService) :
    ErrorInterceptor() {

    private val logger = Logger.getLogger(TAG)

    @Throws(IOException::class)
    override fun proceedRequest(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var response = chain.proceed(request)

        // On a 403, create the conversation and retry the request.
        if (response.code == 403) {
            // A second chain.proceed on the same chain needs the earlier response closed first.
            response.close() // Close the body of the original response.
            logger.log(
                Level.INFO,
                "Auto-creating conversation due to send message statusCode: ${response.code}"
            )
            val pathSegments = response.request.url.pathSegments
            // Index 3 is the fourth path segment, and getOrNull gives null for shorter paths; if
            // no UUID parses, creation is skipped but the request is still retried.
            val conversationId = UuidParser.parseUuid(pathSegments.getOrNull(3))
            if (conversationId != null) {
                // runBlocking holds the OkHttp thread until creation finishes, because the
                // interceptor must return a Response synchronously.
                val result = runBlocking { restService.createConversation(conversationId) }

                // Return an error response if creating the conversation fails.
                if (result !is Result.Success) {
                    return buildErrorResponse(result, request)
                }
            }
            // Attempt to send message again.
            response = chain.proceed(request)
        }
        // The retried response is returned unchecked, so a second 403 reaches the caller with no
        // further attempt.
        return response
    }

    override fun shouldIntercept(request: Request): Boolean {
        // Only the final segment counts, so any POST path ending in "message" or "file" matches.
        val root = request.url.pathSegments.last()
        return (root == "message" || root == "file") && request.method == "POST"
    }

    companion object {
        private val TAG = CreateConversationInterceptor::class.java.name

        fun create(restService: ConversationRestService) = CreateConversationInterceptor(restService)
    }
}
