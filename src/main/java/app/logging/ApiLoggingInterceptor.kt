/*
 * Passes every request on unchanged and, when the response code falls outside 200 to 299, records
 * the request's path and host with the response's message and code before returning that same
 * response to the caller.
 */
package app.logging

import app.common.result.ProgressRepository
import app.tracking.ApiErrorTrackingData
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Reports every unsuccessful API response to [progressRepository], where the error trackers
 * observe it.
 */
class ApiLoggingInterceptor(private val progressRepository: ProgressRepository) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        if (!response.isSuccessful) {
            // runBlocking holds the network thread until save returns, so a slow save delays the
            // response.
            runBlocking {
                progressRepository.save(
                    ApiErrorTrackingData(
                        path = request.url.encodedPath,
                        domain = request.url.host,
                        message = response.message,
                        code = response.code.toString(),
                    )
                )
            }
        }
        return response
    }
}
