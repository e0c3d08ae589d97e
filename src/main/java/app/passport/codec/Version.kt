/*
 * Holds a metadata binary version, read as a count followed by that many ints. Support means being
 * compatible with 1.0.7.
 */
package app.passport.codec

import java.io.DataInputStream
import java.io.InputStream
import org.jetbrains.kotlin.metadata.deserialization.BinaryVersion as VersionBase

class Version(vararg numbers: Int) : VersionBase(*numbers) {
    fun isSupported(): Boolean = isCompatibleTo(SUPPORTED_VERSION)

    /**
     * Makes the base class's compiler check follow the same 1.0.7 rule.
     */
    override fun isCompatibleWithCurrentCompilerVersion(): Boolean = isSupported()

    companion object {
        @JvmField
        val SUPPORTED_VERSION = Version(1, 0, 7)
        @JvmField
        val EMPTY = Version()

        // A count of zero or below makes an empty range, giving an empty version.
        fun read(stream: InputStream): Version = (DataInputStream(stream).let { data ->
            (1..data.readInt()).map { data.readInt() }.toIntArray()
        }).let(::Version)
    }
}
