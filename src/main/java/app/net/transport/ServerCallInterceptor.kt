package app.net.transport

import com.newrelic.agent.android.instrumentation.Instrumented
import java.io.IOException
import java.net.ProtocolException
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.EMPTY_RESPONSE
import okhttp3.internal.http2.ConnectionShutdownException
import okio.buffer

/**
 * Sends the request and reads the response on the chain's exchange, so it must be the last
 * interceptor in the chain.
 */
@Instrumented
class ServerCallInterceptor(private val forWebSocket: Boolean) : Interceptor {

    // region util -----------------------------------------------------------------------------------------------------

    private fun isInformational(code: Int): Boolean {
        // 101 is left out because it is a final protocol-switch response, handled for web sockets
        // below. 100 and 102..199 are interim responses.
        return code == 100 || code in 102..199
    }

    // endregion

    // region methods --------------------------------------------------------------------------------------------------

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // This throws if the chain is not a RealChain or has no exchange.
        val realChain = chain as RealChain
        val exchange = realChain.exchange!!
        var request = realChain.request
        val requestBody = request.body
        // The timestamp is taken before any headers go out, so the recorded send time includes
        // header transmission.
        val sentRequestMillis = System.currentTimeMillis()

        // This guards responseHeadersStart so it fires at most once per exchange.
        var invokeStartEvent = true
        var responseBuilder: Response.Builder? = null
        var sendRequestException: IOException? = null
        try {
            exchange.sendRequestHeaders(request)
            if (HttpMethod.permitsRequestBody(request.method) && requestBody != null) {
                // If there's a "Expect: 100-continue" header on the request, wait for a "HTTP/1.1 100
                // Continue" response before transmitting the request body. If we don't get that, return
                // what we did get (such as a 4xx response) without ever transmitting the request body.
                if ("100-continue".equals(request.header("Expect"), ignoreCase = true)) {
                    exchange.flushRequest()
                    // A null builder means 100 Continue arrived and the body should be sent. A
                    // non-null builder is the final response, and the body is skipped.
                    responseBuilder = exchange.readResponseHeaders(expectContinue = true)
                    exchange.responseHeadersStart()
                    invokeStartEvent = false
                }
                if (responseBuilder == null) {
                    if (requestBody.isDuplex()) {
                        // Prepare a duplex body so that the application can send a request body later.
                        exchange.flushRequest()
                        val bufferedRequestBody = exchange.createRequestBody(
                            request,
                            duplex = true
                        ).buffer()
                        // The duplex sink is left open so the application can keep writing. For
                        // the same reason, finishRequest is skipped below.
                        requestBody.writeTo(bufferedRequestBody)
                    } else {
                        // Write the request body if the "Expect: 100-continue" expectation was met.
                        val bufferedRequestBody = exchange.createRequestBody(
                            request,
                            duplex = false
                        ).buffer()
                        requestBody.writeTo(bufferedRequestBody)
                        bufferedRequestBody.close()
                    }
                } else {
                    exchange.noRequestBody()
                    if (!exchange.connection.isMultiplexed()) {
                        // If the "Expect: 100-continue" expectation wasn't met, prevent the HTTP/1 connection
                        // from being reused. Otherwise we're still obligated to transmit the request body to
                        // leave the connection in a consistent state.
                        exchange.noNewExchangesOnConnection()
                    }
                }
            } else {
                exchange.noRequestBody()
            }

            if (requestBody == null || !requestBody.isDuplex()) {
                exchange.finishRequest()
            }
        } catch (e: IOException) {
            // Shutdown errors propagate at once. Other send failures are held only when the
            // exchange recorded a failure, so a response the server already sent can still be
            // read.
            if (e is ConnectionShutdownException) {
                throw e
            }
            if (!exchange.hasFailure) {
                throw e
            }
            sendRequestException = e
        }

        try {
            if (responseBuilder == null) {
                // This throws if no headers come back when no 100-continue is expected.
                responseBuilder = exchange.readResponseHeaders(expectContinue = false)!!
                if (invokeStartEvent) {
                    exchange.responseHeadersStart()
                    invokeStartEvent = false
                }
            }
            var response = responseBuilder
                .request(request)
                .handshake(exchange.connection.handshake())
                .sentRequestAtMillis(sentRequestMillis)
                .receivedResponseAtMillis(System.currentTimeMillis())
                .build()
            var code = response.code

            // Skip an informational response and read the actual response that follows it
            if (isInformational(code)) {
                responseBuilder = exchange.readResponseHeaders(expectContinue = false)
                if (invokeStartEvent) {
                    exchange.responseHeadersStart()
                }
                response = responseBuilder!!
                    .request(request)
                    .handshake(exchange.connection.handshake())
                    .sentRequestAtMillis(sentRequestMillis)
                    .receivedResponseAtMillis(System.currentTimeMillis())
                    .build()
                code = response.code
            }

            exchange.responseHeadersEnd(response)

            // A 101 gets an empty body only for web sockets. Any other response gets the
            // exchange's body source.
            val response1 = if (forWebSocket && code == 101) {
                // Connection is upgrading, but we need to ensure interceptors see a non-null response body.
                response.newBuilder()
                    .body(EMPTY_RESPONSE)
                    .build()
            } else {
                response.newBuilder()
                    .body(exchange.openResponseBody(response))
                    .build()
            }
            // "Connection: close" on either the request or the response stops further reuse of
            // this connection.
            if ("close".equals(response1.request.header("Connection"), ignoreCase = true) ||
                "close".equals(
                        response1.header(
                            "Connection"
                        ), ignoreCase = true)) {
                exchange.noNewExchangesOnConnection()
            }
            // 204 and 205 must not carry a body. An unknown length (-1) is allowed through.
            if ((code == 204 || code == 205) && (if (response1.body != null) response1.body!!.contentLength() else -1L) > 0L) {
                throw ProtocolException(
                    "HTTP $code had non-zero Content-Length: ${if (response1.body != null) response1.body!!.contentLength() else null}"
                )
            }
            return response1
        } catch (e: IOException) {
            // The send failure is rethrown as the primary cause, with the read failure attached as
            // suppressed.
            if (sendRequestException != null) {
                sendRequestException.addSuppressed(e)
                throw sendRequestException
            }
            throw e
        }
    }

    // endregion
}
