package http2

import java.io.IOException
import okhttp3.internal.http2.ErrorCode

/**
 * Thrown when a stream is reset.
 */
public class StreamResetException(
    /** The error code reported for the stream reset. */
    @JvmField
    public val errorCode: ErrorCode
) : IOException("stream was reset: $errorCode")
