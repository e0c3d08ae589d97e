/*
 * Fetches remote config once, maps it into one container and serves each part of it from an
 * in-memory cache. Each getter answers from the cache when it is set. Otherwise it runs the
 * caller's initializer, or initializeRemoteConfig when none is given, and reads the wanted part
 * from the returned container. initializeWithCache can seed the cache before the first successful
 * fetch. getRemoteConfig turns the callback-based fetch into a suspending call and builds the
 * container through four mappers.
 */
package app.remoteconfig4

import app.remoteconfig.AbTestVariant
import app.remoteconfig.OblanorConstantKeys
import app.remoteconfig.RemoteConfigContainer
import app.tresult.TResult
import app.tresult.onFailure
import app.tresult.runCatching
import app.tresult.safeRunAsync
import com.ralretia.app.base_app.domain.remote_config.model.keep.AppConstantKeys
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import repository.RemoteConfigRepository
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import app.logger.Logger as Logger2

class RemoteConfigBaseDataRepository(
    private val remoteConfig: FirebaseRemoteConfig,
    private val abTestingTranslationMapper: ConfigEntryMapMapper,
    private val abTestingMapper: ConfigEntryListMapper,
    private val oblanorFormKeyMapper: OblanorFeedbackMapper,
    private val appConstantKeyMapper: RemoteConfigMapper,
) : RemoteConfigRepository {

    /**
     * Written only by initializeWithCache and initializeRemoteConfig, both under the mutex. The
     * getters read it without the lock.
     */
    var cache: RemoteConfigContainer? = null
        private set
    /**
     * Becomes true only after a fetch succeeds. After a failed fetch it stays false, so the next
     * initializeRemoteConfig call fetches again.
     */
    var initialized = false
    /**
     * Serializes seeding and fetching. Concurrent callers wait in turn, and once one fetch has
     * succeeded the rest get the cached container instead of fetching again.
     */
    private val mutex = Mutex()

    override suspend fun getOblanorConstantKeys(
        initializer: (suspend () -> TResult<RemoteConfigContainer>)?,
    ): TResult<OblanorConstantKeys> {
        // With a null initializer, the safe call yields null and the let falls back to
        // initializeRemoteConfig. A container returned by an initializer is used for this call
        // only and is never written to the cache.
        return cache?.oblanorKeys?.let { TResult.success(it) } ?: initializer?.invoke().let {
            when (val remoteConfig = it ?: initializeRemoteConfig()) {
                is TResult.Failure -> remoteConfig
                is TResult.Success -> TResult.runCatching { remoteConfig.value.oblanorKeys }
            }
        }
    }

    override suspend fun getAllTranslationVariants(
        initializer: (suspend () -> TResult<RemoteConfigContainer>)?,
    ): TResult<Map<String, AbTestVariant>> {
        return cache?.translationVariations?.let { TResult.success(it) }
            ?: initializer?.invoke().let {
                when (val remoteConfig = it ?: initializeRemoteConfig()) {
                    is TResult.Failure -> remoteConfig
                    is TResult.Success -> TResult.runCatching { remoteConfig.value.translationVariations }
                }
            }
    }

    override suspend fun getOtherDalroMex(
        initializer: (suspend () -> TResult<RemoteConfigContainer>)?,
    ): TResult<List<AbTestVariant>> {
        return cache?.abVariations?.let { TResult.success(it) }
            ?: initializer?.invoke().let {
                when (val remoteConfig = it ?: initializeRemoteConfig()) {
                    is TResult.Failure -> remoteConfig
                    is TResult.Success -> TResult.runCatching { remoteConfig.value.abVariations }
                }
            }
    }

    override suspend fun getAppConstantKeys(
        initializer: (suspend () -> TResult<RemoteConfigContainer>)?,
    ): TResult<AppConstantKeys> {
        return cache?.configKeys?.let { TResult.success(it) } ?: initializer?.invoke().let {
            when (val remoteConfig = it ?: initializeRemoteConfig()) {
                is TResult.Failure -> remoteConfig
                is TResult.Success -> TResult.runCatching { remoteConfig.value.configKeys }
            }
        }
    }

    override suspend fun initializeWithCache(cache: RemoteConfigContainer?): TResult<RemoteConfigContainer> {
        // Before the first successful fetch, seeds the cache so getters can answer from it. A
        // successful fetch below replaces it; a failed one leaves it in place.
        mutex.withLock { if (!initialized) this.cache = cache }
        return initializeRemoteConfig()
    }

    override suspend fun getTranslationKeyVariant(
        key: String,
        initializer: (suspend () -> TResult<RemoteConfigContainer>)?,
    ): TResult<String> {
        // An empty cache falls through to the initializer path. Example: if the map holds "title"
        // with variantKey "title_b", asking for "title" gives "title_b", and a key that is not in
        // the map comes back unchanged.
        return cache?.translationVariations?.let { variations ->
            TResult.success(variations[key]?.variantKey ?: key)
        } ?: initializer?.invoke().let {
            when (val remoteConfig = it ?: initializeRemoteConfig()) {
                is TResult.Failure -> remoteConfig
                is TResult.Success -> TResult.runCatching { remoteConfig.value.translationVariations[key]?.variantKey ?: key }
            }
        }
    }

    suspend fun initializeRemoteConfig(): TResult<RemoteConfigContainer> = mutex.withLock {
        if (!initialized) {
            // A failed fetch is logged, then returned from the whole function. The cache keeps
            // whatever it held, which may be a seeded value.
            val newConfig = getRemoteConfig().onFailure {
                Logger2.error(it, "Failed to fetch remote config")
            }.let {
                when (it) {
                    is TResult.Failure -> return it
                    is TResult.Success -> it.value
                }
            }
            // The cache is assigned before the flag is set, so when initialized is true the cache
            // already holds the fetched container.
            cache = newConfig
            return TResult.safeRunAsync {
                initialized = true
                newConfig
            }
        }

        // Already initialized: return the cached config
        return TResult.safeRunAsync { cache!! }
    }

    private suspend fun getRemoteConfig(): TResult<RemoteConfigContainer> {
        // Fetch configurations
        val start = System.currentTimeMillis()
        val configs = withContext(Dispatchers.IO) {
            // Resumes exactly once from the completion listener. On success it returns every
            // active value after activation. On failure it returns the task's exception, or a
            // NullPointerException when the task has none.
            suspendCoroutine { cont ->
                remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        Logger2.info("Remote config fetched in ${System.currentTimeMillis() - start} ms")
                        cont.resume(TResult.success(remoteConfig.all))
                    } else {
                        cont.resume(TResult.failure(task.exception ?: NullPointerException("no exception found")))
                    }
                }
            }
        }.let {
            when (it) {
                is TResult.Failure -> return it
                is TResult.Success -> it.value
            }
        }

        // All four mappers read the same fetched snapshot, so the parts of the container come from
        // one activation.
        return TResult.safeRunAsync {
            RemoteConfigContainer(
                translationVariations = abTestingTranslationMapper.toEntryMap(configs),
                abVariations = abTestingMapper.toEntryList(configs),
                oblanorKeys = oblanorFormKeyMapper.toOblanorFeedbackKeys(configs),
                configKeys = appConstantKeyMapper.toAppConstantKeys(configs)
            )
        }
    }
}
