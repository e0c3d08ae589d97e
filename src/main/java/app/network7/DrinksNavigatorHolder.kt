package app.network7

import java.io.File

/**
 * The directory helper that app.util.FileFactory calls before it names a file under its base path.
 */
object DrinksNavigatorHolder {

    /** Creates [path] and its missing parents; a directory that is already there is left as it is. */
    fun ensureDirectory(path: String) {
        File(path).mkdirs()
    }
}
