@file:JvmName("CachingStrategyKt")

package cache

import app.tresult.TResult

// Loads from the preferred source and falls back to the other one when that load fails.
suspend fun <T> CachingStrategy.resolve(
    offline: suspend () -> TResult<T>,
    online: suspend () -> TResult<T>
): TResult<T> {
    return when (this) {
        // The fallback's result is returned even when it also fails, and the first failure is
        // dropped.
        CachingStrategy.OfflineFirst -> when (val result = offline()) {
            is TResult.Failure -> online()
            is TResult.Success -> result
        }
        CachingStrategy.OnlineFirst -> when (val result = online()) {
            is TResult.Failure -> offline()
            is TResult.Success -> result
        }
        // No fallback: an online failure is returned as is and offline is never called.
        CachingStrategy.OnlineOnly -> online()
    }
}
