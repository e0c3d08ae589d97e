package app.cache.key

import coil.request.Options

/**
 * Generates a cache key for the [data] and [options].
 */
interface CacheKeyer<T : Any> {
    /**
     * Keys may depend on options, such as the device configuration, not only on data.
     */
    fun key(data: T, options: Options): String
}
