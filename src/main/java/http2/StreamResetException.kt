package http2

import java.io.IOException

/**
 * Thrown when a stream is reset.
 */
public class StreamResetException(
    /** The error code reported for the stream reset. */
    @JvmField
    public val errorCode: ErrorCode
) : IOException("stream was reset: $errorCode")
