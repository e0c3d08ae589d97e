/*
 * Suspending read access to remote configuration, from whole containers and typed constant sets
 * down to single string values by key, with A/B test variants as both a list and a map; every call
 * wraps its answer in TResult.
 */
package app.remoteconfig2

import com.ralretia.app.base_app.domain.remote_config.model.keep.AppConstantKeys
import app.remoteconfig.AbTestVariant
import app.remoteconfig.OblanorConstantKeys
import app.remoteconfig.RemoteConfigContainer
import app.tresult.TResult

interface RemoteConfigRepository {

    suspend fun getAppConstants(): TResult<AppConstantKeys>

    suspend fun getEntries(): TResult<List<AbTestVariant>>

    suspend fun getConfig(): TResult<RemoteConfigContainer>

    suspend fun getStringValue(key: String): TResult<String>

    suspend fun getSettings(): TResult<OblanorConstantKeys>

    suspend fun getEntryMap(): TResult<Map<String, AbTestVariant>>
}
