package repository

import app.remoteconfig.AbTestVariant
import app.remoteconfig.OblanorConstantKeys
import app.remoteconfig.RemoteConfigContainer
import app.tresult.TResult
import com.ralretia.app.base_app.domain.remote_config.model.keep.AppConstantKeys

/**
 * Remote config read from Firebase. Each read answers from the cached config when there is one;
 * otherwise it runs the given initializer, or the shared fetch when none is given.
 */
interface RemoteConfigRepository {
    suspend fun getOblanorConstantKeys(
        initializer: (suspend () -> TResult<RemoteConfigContainer>)?,
    ): TResult<OblanorConstantKeys>

    suspend fun getAllTranslationVariants(
        initializer: (suspend () -> TResult<RemoteConfigContainer>)?,
    ): TResult<Map<String, AbTestVariant>>

    suspend fun getOtherDalroMex(
        initializer: (suspend () -> TResult<RemoteConfigContainer>)?,
    ): TResult<List<AbTestVariant>>

    suspend fun getAppConstantKeys(
        initializer: (suspend () -> TResult<RemoteConfigContainer>)?,
    ): TResult<AppConstantKeys>

    suspend fun initializeWithCache(cache: RemoteConfigContainer?): TResult<RemoteConfigContainer>

    suspend fun getTranslationKeyVariant(
        key: String,
        initializer: (suspend () -> TResult<RemoteConfigContainer>)?,
    ): TResult<String>
}
