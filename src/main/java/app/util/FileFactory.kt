/*
 * Resolves and writes files under one base directory, running all disk work on the injected
 * dispatcher. create calls DrinksNavigatorHolder.ensureDirectory with the base path and builds the
 * File. saveFile and writeToFile each go through create, then either copy a local file's channel
 * or stream an HTTP response body into that path.
 */
package app.util

import app.network7.DrinksNavigatorHolder
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.logging.Level
import java.util.logging.Logger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody

class FileFactory(
    private val basePath: String,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    companion object {
        private val TAG = FileFactory::class.java.simpleName
    }

    private val logger = Logger.getLogger(TAG)

    /**
     * Returns a file for [filename] inside the base path directory
     */
    suspend fun create(filename: String): File {
        return withContext(ioDispatcher) {
            DrinksNavigatorHolder.ensureDirectory(basePath)
            // Constructing the File does not create anything on disk; the name is joined to the
            // base path with a slash.
            File("$basePath/$filename")
        }
    }

    /**
     * Copy contents of file passed in into the base path directory
     */
    suspend fun saveFile(file: File): File {
        return withContext(ioDispatcher) {
            val newFile = create(file.name)
            // if the file exists already, we should be good
            if (!newFile.exists()) {
                newFile.createNewFile()

                val fileChannel = FileInputStream(file).channel
                val newFileChannel = FileOutputStream(newFile).channel
                try {
                    fileChannel.transferTo(0, fileChannel.size(), newFileChannel)
                } catch (e: Exception) {
                    // The partial copy is deleted because an existing file is never recopied by a
                    // later saveFile.
                    logger.log(Level.WARNING, "Failed to save file: " + e.message)
                    newFileChannel.close()
                    newFile.delete()
                } finally {
                    fileChannel.close()
                    newFileChannel.close()
                }
            }
            file
        }
    }

    /**
     * Create a file in the base path directory from a response body
     */
    suspend fun writeToFile(filename: String, body: ResponseBody): File {
        return withContext(ioDispatcher) {
            val file = create(filename)
            val inputStream = body.byteStream()
            // outputStream() truncates any existing file of the same name, unlike saveFile, which
            // keeps it.
            val outputStream = file.outputStream()
            body.use { outputStream.use { output ->
                val buffer = ByteArray(4096)
                var bytesRead = 0
                do {
                    // Each pass reads at most 4096 bytes, so a 10,000-byte body needs at least
                    // three writes; -1 marks the end of the stream.
                    bytesRead = inputStream.read(buffer)
                    if (bytesRead == -1) {
                        break
                    }
                    output.write(buffer, 0, bytesRead)
                } while (true)
                output.flush()
            } }
            file
        }
    }
}
