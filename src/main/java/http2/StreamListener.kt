package http2

import java.io.IOException
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Header
import okio.BufferedSource

/**
 * Callback interface for HTTP/2 stream events.
 *
 * Provides hooks for stream lifecycle notifications.
 */
public interface StreamListener {

    /**
     * Called when a new request is received on the stream.
     *
     * @param streamId The stream identifier
     * @param requestHeaders The request headers
     */
    public fun onRequest(streamId: Int, requestHeaders: List<Header>): Boolean

    /**
     * Called when response headers are received.
     *
     * @param streamId The stream identifier
     * @param responseHeaders The response headers
     * @param last Whether this is the last header frame
     */
    public fun onResponse(streamId: Int, responseHeaders: List<Header>, last: Boolean): Boolean

    /**
     * Called when a data frame is received.
     *
     * @param streamId The stream identifier
     * @param source The data source (caller must read or skip)
     * @param byteCount Number of data bytes available
     * @param last Whether this is the last data frame
     */
    @Throws(IOException::class)
    public fun onData(streamId: Int, source: BufferedSource, byteCount: Int, last: Boolean): Boolean

    /**
     * Called when a stream reset is received.
     *
     * @param streamId The stream identifier
     * @param errorCode The reset reason
     */
    public fun onReset(streamId: Int, errorCode: ErrorCode)

    public companion object {
        @JvmField
        public val noOpListener: StreamListener = NoOpListener()

        /** Returns `true` for every event and skips any received data. */
        private class NoOpListener : StreamListener {
            // Always accepts the request.
            override fun onRequest(streamId: Int, requestHeaders: List<Header>): Boolean {
                return true
            }

            override fun onResponse(
                streamId: Int,
                responseHeaders: List<Header>,
                last: Boolean
            ): Boolean {
                return true
            }

            // Returns true after consuming the data, like the other callbacks here.
            @Throws(IOException::class)
            override fun onData(
                streamId: Int,
                source: BufferedSource,
                byteCount: Int,
                last: Boolean
            ): Boolean {
                // Skipping exactly byteCount bytes leaves the source at the start of the next
                // frame even though this listener ignores the data.
                source.skip(byteCount.toLong())
                return true
            }

            override fun onReset(streamId: Int, errorCode: ErrorCode) {
                // no-op
            }
        }
    }
}
