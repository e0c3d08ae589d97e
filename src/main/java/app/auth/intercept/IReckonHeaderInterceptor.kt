/*
 * Adds headers to every outgoing request: IRU_SESSION from the TokenProvider, and an Authorization
 * header when fetchTitle on the injected LocalizedTextSource succeeds. Both suspending calls run
 * under runBlocking inside a synchronized method, so concurrent requests fetch them one at a time.
 */
package app.auth.intercept

import feature.LocalizedTextSource
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import app.tresult.TResult
import timber.log.Timber
import api.error.TokenProvider

class IReckonHeaderInterceptor(
    private val IReckonAuthenticationTokenRepository: LocalizedTextSource,
    private val ireckonSessionCodeGenerator: TokenProvider
) : Interceptor {

    @Synchronized
    private fun getRequest(chain: Interceptor.Chain): Request =
        runBlocking {
            val token = when (val authTokenResponse = IReckonAuthenticationTokenRepository.fetchTitle()) {
                is TResult.Failure -> {
                    Timber.e(authTokenResponse.exception, "ireckon Authorization token not found!")
                    null
                }
                is TResult.Success -> authTokenResponse.value
            }

            val updatedRequest = chain.request().newBuilder()
                .addHeader("IRU_SESSION", ireckonSessionCodeGenerator.getToken())

            // If the fetch fails, the error is logged and the request still goes out with only the
            // session header instead of failing.
            if (token != null) {
                updatedRequest.addHeader("Authorization", token)
            }

            updatedRequest.build()
        }

    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(getRequest(chain))
}
