/*
 * Before each request, except those whose last path segment is "registerDeviceCapabilities",
 * "revokeToken" or "device", this interceptor blocks on the rest service's registerDevice and then
 * sends the request.
 */
package network.interceptors

import app.network.ErrorInterceptor
import app.network.conversation.ConversationRestService
import java.io.IOException
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import kotlin.jvm.Throws

internal class DeviceRegistrationInterceptor private constructor(private val restService: ConversationRestService) :
    ErrorInterceptor() {

    @Throws(IOException::class)
    override fun proceedRequest(chain: Interceptor.Chain): Response {
        // Device registration runs on one thread at a time.
        synchronized(this) {
            // The registration result is discarded, and the request proceeds whether or not it
            // succeeded.
            runBlocking { restService.registerDevice() }
        }
        return chain.proceed(chain.request())
    }

    override fun shouldIntercept(request: Request): Boolean {
        return when (request.url.pathSegments.last()) {
            "registerDeviceCapabilities", "revokeToken", "device" -> false
            else -> true
        }
    }

    companion object {
        /**
         * The constructor is private, so this is the only way to build one.
         */
        fun create(restService: ConversationRestService) = DeviceRegistrationInterceptor(restService)
    }
}
