/*
 * Builds a cache key from a Uri's string form, adding the device configuration for
 * android.resource Uris.
 */
package app.cache.key

import android.content.ContentResolver
import android.net.Uri
import coil.request.Options
import app.image.util.configurationKey

class UriCacheKeyer : CacheKeyer<Uri> {

    override fun key(data: Uri, options: Options): String {
        // Resource Uris get a configuration suffix, so the same Uri gets separate cache keys under
        // different resource configurations.
        return if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            val configurationKey = configurationKey(options.context.resources.configuration)
            "$data-${configurationKey}"
        } else {
            data.toString()
        }
    }
}
