/*
 * Wraps an okio Sink so that failures in write, flush and close are reported through onException
 * instead of being thrown. After the first failure, later writes discard their bytes.
 */
package app.diskcache

import java.io.IOException
import okio.Buffer
import okio.ForwardingSink
import okio.Sink

/**
 * Sink wrapper that catches I/O errors and passes them to the [onException] lambda.
 */
internal class FaultHidingSink(
    delegate: Sink,
    private val onException: (IOException) -> Unit
) : ForwardingSink(delegate) {
    /**
     * Any failure sets this flag, including one from flush or close, and nothing resets it.
     */
    private var hasErrored = false
    override fun write(source: Buffer, byteCount: Long) {
        if (hasErrored) {
            // Skipping still consumes byteCount bytes from source, so the caller's buffer drains
            // as if the write had succeeded.
            source.skip(byteCount)
            return
        }

        try {
            super.write(source, byteCount)
        } catch (e: IOException) {
            hasErrored = true
            onException(e)
        }
    }

    override fun close() {
        try {
            super.close()
        } catch (e: IOException) {
            hasErrored = true
            onException(e)
        }
    }

    override fun flush() {
        try {
            super.flush()
        } catch (e: IOException) {
            hasErrored = true
            onException(e)
        }
    }
}
