/*
 * Picks resolve's load order: offline first, online first, or online with no fallback.
 */
package cache

sealed class CachingStrategy {
    object OfflineFirst : CachingStrategy()
    object OnlineFirst : CachingStrategy()
    object OnlineOnly : CachingStrategy()
}
