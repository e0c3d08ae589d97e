package com.ralretia.app.base_app.shared_data.cache.model

/**
 * Wraps a cached value together with the time at which it was cached.
 */
data class CachedEntity<T>(
    val cache: T,
    val cachedAt: Long,
)
