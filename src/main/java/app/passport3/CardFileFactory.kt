/*
 * Parses raw input streams into JMRTD card access and card security file objects. Read or parse
 * failures from either constructor propagate as the declared IOException.
 */
package app.passport3

import java.io.IOException
import java.io.InputStream
import org.jmrtd.lds.CardAccessFile
import org.jmrtd.lds.CardSecurityFile

class CardFileFactory {
    @Throws(IOException::class)
    fun createCardAccessFile(inputStream: InputStream): CardAccessFile {
        return CardAccessFile(inputStream)
    }

    @Throws(IOException::class)
    fun createCardSecurityFile(inputStream: InputStream): CardSecurityFile {
        return CardSecurityFile(inputStream)
    }
}
