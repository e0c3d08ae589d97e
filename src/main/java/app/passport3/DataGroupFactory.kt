/*
 * Turns input streams into JMRTD data group 1, 11 and 12 objects, with one method per group that
 * calls that class's constructor. Read or parse errors propagate as the declared IOException.
 */
package app.passport3

import java.io.IOException
import java.io.InputStream
import org.jmrtd.lds.icao.DG11File
import org.jmrtd.lds.icao.DG12File
import org.jmrtd.lds.icao.DG1File

class DataGroupFactory {

    @Throws(IOException::class)
    fun createDG1File(inputStream: InputStream): DG1File {
        return DG1File(inputStream)
    }

    @Throws(IOException::class)
    fun createDG11File(inputStream: InputStream): DG11File {
        return DG11File(inputStream)
    }

    @Throws(IOException::class)
    fun createDG12File(inputStream: InputStream): DG12File {
        return DG12File(inputStream)
    }
}
