/*
 * Builds a file's cache key from its path, adding the last-modified time when the constructor flag
 * is set.
 */
package app.cache.key

import coil.request.Options
import java.io.File

class FileCacheKeyer(
    private val addLastModifiedToFileCacheKey: Boolean,
) : CacheKeyer<File> {

    override fun key(data: File, options: Options): String {
        return if (addLastModifiedToFileCacheKey) "${data.path}:${data.lastModified()}" else data.path
    }
}
