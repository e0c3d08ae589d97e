/*
 * Implements StayRepository by handing content sync work to SyncContentRepository and by keeping a
 * minimum OS alert in key-value storage as JSON. loadByStrategy fetches the app constants, stores
 * the alert derived from their platform keys, and then maps the same keys with the configured
 * version into an Announcement. getStayInfo reads back whatever storeMinOsInfo last wrote under
 * the shared key, so it returns null before any load has stored an alert or after a load found
 * none.
 */
package app.data.content

import app.announcement.model.Announcement
import app.announcement.model.ContentMinOsAlert
import app.config.AppConstantKeysUseCase
import com.ralretia.app.base_app.domain.remote_config.model.keep.AppConstantKeys
import app.content.StayRepository
import app.content.sync.SyncContentRepository
import app.tresult.TResult
import app.tresult.mapAsync
import app.version.ContentMapper
import app.version.MinOsVersionMapper
import cache.CachingStrategy
import com.google.gson.Gson
import factory.KeyTable
import storage.KeyValueStore

class ContentDataRepository(
    private val syncContentRepository: SyncContentRepository,
    private val mapper: ContentMapper,
    private val dataConfig: KeyTable,
    private val getAppConfigConstants: AppConstantKeysUseCase,
    private val storageRepository: KeyValueStore,
    private val gson: Gson,
    private val osAlertMapper: MinOsVersionMapper
): StayRepository {

    override suspend fun refreshStay(): TResult<Unit> {
        return syncContentRepository.restorePreSeed()
    }

    override suspend fun retryStay(): TResult<Unit> {
        return syncContentRepository.syncTranslationContent()
    }

    override fun clearSession() {
        syncContentRepository.clearCache()
    }

    override suspend fun updateLanguages(languageSet: List<String>): TResult<Unit> {
        return syncContentRepository.syncNewLanguageSet(languageSet)
    }

    override fun getStayInfo(): ContentMinOsAlert? {
        // This key must match the one storeMinOsInfo writes and removes, or stored alerts are
        // never read back.
        val checkAlert = storageRepository.getString("minoskey", null)
        return checkAlert?.let {
            gson.fromJson(it, ContentMinOsAlert::class.java)
        } //null is valid
    }

    override suspend fun loadByStrategy(
        strategy: CachingStrategy
    ): TResult<Announcement?> {

        return getAppConfigConstants
            .fetchAppConstants()
            .mapAsync {
                // The block returns its input unchanged, so the next mapAsync still receives the
                // fetched constants after the alert is saved.
                storeMinOsInfo(osAlertMapper.toMinOsInfo(it.platformKeys))
                it
            }.mapAsync<AppConstantKeys, Announcement?> {
                // The announcement comes from the platform keys combined with the configured
                // version.
                mapper.mapToPlatformStatus(it.platformKeys, dataConfig.version)
            }
    }

    // Persists the minimum OS alert, or clears the stored one when there is none
    private fun storeMinOsInfo(alert: ContentMinOsAlert?) {
        alert?.let {
            storageRepository.putString("minoskey", gson.toJson(it))
        } ?: {
            storageRepository.remove("minoskey")
        }.invoke()
    }

    override suspend fun syncStay(): TResult<Unit> {
        return syncContentRepository.syncVaultContent()
    }

    companion object
}
