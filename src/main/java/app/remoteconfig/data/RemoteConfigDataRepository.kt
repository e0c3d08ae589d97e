/*
 * Implements the remote config repository by delegating every lookup to a base repository. Each
 * lookup passes getConfig as its initializer, so the base repository can load config before
 * answering. getConfig seeds the base repository with the cached config and hands the loaded
 * container to the cache's saveTests.
 */
package app.remoteconfig.data

import app.common.extension.onSuccessConcurrently
import app.remoteconfig.AbTestVariant
import app.remoteconfig.OblanorConstantKeys
import app.remoteconfig.RemoteConfigContainer
import app.remoteconfig3.RemoteConfigRepository as RemoteConfigCache
import app.remoteconfig2.RemoteConfigRepository
import app.tresult.TResult
import com.ralretia.app.base_app.domain.remote_config.model.keep.AppConstantKeys
import repository.RemoteConfigRepository as BaseRepository

class RemoteConfigDataRepository(
    private val cache: RemoteConfigCache,
    private val baseRepository: BaseRepository
) : RemoteConfigRepository {
    /**
     * The initializer is only passed as a reference; the base repository decides whether and when
     * to call getConfig.
     */
    override suspend fun getAppConstants(): TResult<AppConstantKeys> = baseRepository.getAppConstantKeys(
        initializer = ::getConfig
    )

    override suspend fun getEntries(): TResult<List<AbTestVariant>> = baseRepository.getOtherDalroMex(
        initializer = ::getConfig
    )

    /**
     * The cached config is read before initialization and fed into the base repository. The
     * saveTests block is attached through onSuccessConcurrently and receives the loaded container.
     */
    override suspend fun getConfig(): TResult<RemoteConfigContainer> = baseRepository.initializeWithCache(cache.getConfig())
        .onSuccessConcurrently {
            cache.saveTests(it)
        }

    override suspend fun getStringValue(key: String): TResult<String> = baseRepository.getTranslationKeyVariant(
        key = key,
        initializer = ::getConfig
    )

    override suspend fun getSettings(): TResult<OblanorConstantKeys> = baseRepository.getOblanorConstantKeys(
        initializer = ::getConfig
    )

    override suspend fun getEntryMap(): TResult<Map<String, AbTestVariant>> = baseRepository.getAllTranslationVariants(
        initializer = ::getConfig
    )
}
