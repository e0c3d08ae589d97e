package app.passport.codec

import items.Metadata2
import java.io.InputStream
import reader.ReaderSession

/**
 * Always closes the stream; metadata is parsed only for a supported version, otherwise null.
 */
fun InputStream.readMetadata(): Pair<Metadata2?, Version> = use { stream ->
    val version = Version.read(stream)
    (if (version.isSupported()) stream.let { stream ->
        ReaderSession.create().also(CategoryButtonsScrollHandler::register).let { session ->
            Metadata2.parse(stream, session)
        }
    } else null) to version
}
