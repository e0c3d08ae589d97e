package ui

import app.io.AppFileStore
import app.io.Base64Decoder

/**
 * Writes a document that the API sends as base64 into a file of the app's files folder.
 */
class InvoiceFileWriter(
    private val fileStore: AppFileStore,
    private val base64Decoder: Base64Decoder
) {

    /** Returns the path of the written file; an earlier file of that name is replaced. */
    fun write(base64Data: String, fileName: String): String {
        val bytes = base64Decoder.decodeBase64(base64Data)
        val file = fileStore.fileInFilesDir(fileName)
        fileStore.openOutputStream(file).use { it.write(bytes) }
        return file.absolutePath
    }
}
