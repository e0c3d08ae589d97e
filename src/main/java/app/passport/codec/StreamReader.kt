/*
 * Reads a version header from the stream and parses the rest as a package fragment only when that
 * version is supported. The stream is closed in every case.
 */
package app.passport.codec

import java.io.InputStream
import org.jetbrains.kotlin.metadata.ProtoBuf.PackageFragment as Metadata2
import org.jetbrains.kotlin.metadata.builtins.BuiltInsProtoBuf
import org.jetbrains.kotlin.protobuf.ExtensionRegistryLite as ReaderSession

fun InputStream.readMetadata(): Pair<Metadata2?, Version> = use { stream ->
    val version = Version.read(stream)
    (if (version.isSupported()) stream.let { stream ->
        ReaderSession.newInstance().also(BuiltInsProtoBuf::registerAllExtensions).let { session ->
            Metadata2.parseFrom(stream, session)
        }
    } else null) to version
}
