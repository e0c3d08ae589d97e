/*
 * OkHttp interceptor base that lets subclasses choose which requests get special handling.
 * intercept passes a request straight through unless shouldIntercept returns true; in that case it
 * hands the chain to proceedRequest, which subclasses can override. buildErrorResponse turns a
 * failed Result into a synthetic OkHttp Response for the original request.
 */
package app.network

import com.salesforce.android.smi.common.api.Result
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.HttpException

abstract class ErrorInterceptor : Interceptor {
    companion object {}

    /**
     * Defaults to false, so a subclass that does not override this never reaches proceedRequest.
     */
    open fun shouldIntercept(request: Request): Boolean = false

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        if (!shouldIntercept(request)) {
            return chain.proceed(request)
        }

        return proceedRequest(chain)
    }

    /**
     * Falls back field by field when no HttpException is present. For example, a Result.Success
     * gives code 400, the message "Unknown error occurred" as both message and body, and HTTP/1.1.
     */
    protected fun buildErrorResponse(result: Result<*>, originalRequest: Request): Response {
        val errorResult = result as? Result.Error
        val apiException = errorResult?.exception as? HttpException
        val statusCode = apiException?.code() ?: 400
        val errorMessage = apiException?.message() ?: "Unknown error occurred"
        val protocol: Protocol =
            apiException?.response()?.raw()?.protocol ?: Protocol.HTTP_1_1
        val errResponseBody = apiException?.response()?.errorBody()
            ?: errorMessage.toResponseBody()
        return Response.Builder()
            .request(originalRequest)
            .code(statusCode)
            .message(errorMessage)
            .body(errResponseBody)
            .protocol(protocol)
            .build()
    }

    @Throws(IOException::class)
    open fun proceedRequest(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request())
    }
}
