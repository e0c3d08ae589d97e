/*
 * Declares the steps of one HTTP request and response exchange on a connection: writing request
 * headers, getting a sink for the body, flushing and finishing the request, reading response
 * headers, opening the body as a source, and cancelling.
 */
package app.net.transport

import okhttp3.Connection
import java.io.IOException
import okhttp3.Request
import okhttp3.Response
import okio.Sink
import okio.Source
import org.jetbrains.annotations.NotNull

interface Exchange {
    @Throws(IOException::class)
    fun sendRequestHeaders(@NotNull request: Request)

    @Throws(IOException::class)
    fun finishRequest()

    @NotNull
    fun connection(): Connection

    fun cancel()

    @NotNull
    @Throws(IOException::class)
    fun openResponseBody(@NotNull response: Response): Source

    @NotNull
    @Throws(IOException::class)
    fun createRequestBody(@NotNull request: Request, contentLength: Long): Sink

    /**
     * The builder may be null, so callers must handle a null result.
     */
    @Throws(IOException::class)
    fun readResponseHeaders(expectContinue: Boolean): Response.Builder?


    @Throws(IOException::class)
    fun reportedContentLength(@NotNull response: Response): Long


    @Throws(IOException::class)
    fun flushRequest()
}
