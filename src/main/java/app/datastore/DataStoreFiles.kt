/*
 * Returns filesDir/datastore/fileName as a File but creates neither directory nor file.
 */
package app.datastore

import android.content.Context
import java.io.File

fun Context.dataStoreFile(fileName: String): File =
    File(applicationContext.filesDir, "datastore/$fileName")
