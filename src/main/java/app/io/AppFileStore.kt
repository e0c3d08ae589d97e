/*
 * Builds File paths under a given directory or under the app's private files directory, and opens
 * a stream that writes to a file, replacing its contents.
 */
package app.io

import android.content.Context
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.OutputStream

class AppFileStore(private val context: Context) {

	fun resolveFile(fileDir: File, fileName: String): File {
		return File(fileDir, fileName)
	}

	fun fileInFilesDir(fileName: String): File {
		return File(context.filesDir, fileName)
	}

	@Throws(FileNotFoundException::class)
	fun openOutputStream(file: File): OutputStream {
		return FileOutputStream(file)
	}
}
