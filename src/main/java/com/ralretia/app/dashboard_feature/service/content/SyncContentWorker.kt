/*
 * Run by the periodic request, this worker injects its dependencies and fetches the service
 * announcement online only. It preloads content unless that fetch fails, the app is blocked, or an
 * update is required. These blocking cases end in failure without syncing. Any other announcement,
 * including an optional update, falls through to the sync.
 */
package com.ralretia.app.dashboard_feature.service.content

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.announcement.model.AppBlocked
import app.announcement.model.AppUpdate
import cache.CachingStrategy
import app.di4.createApplicationComponent
import app.domain.content.GetServiceAnnouncement
import app.domain.content.PreloadContent
import javax.inject.Inject
import app.logging2.LogWriter
import app.tresult.TResult

class SyncContentWorker(private val appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {

    @Inject
    lateinit var getServiceAnnouncement: GetServiceAnnouncement

    @Inject
    lateinit var syncContent: PreloadContent

    @Inject
    lateinit var log: LogWriter

    override suspend fun doWork(): Result {
        // Injection must come first, since the lateinit fields are used just below.
        createApplicationComponent(appContext).injectSyncContentWorker(this)
        log.log("Contentful Sync - doWork")

        when (val announcement = getServiceAnnouncement(CachingStrategy.OnlineOnly)) {
            is TResult.Failure -> {
                log.log("Contentful Sync - do not sync content - failed to get announcement")
                return Result.failure()
            }
            is TResult.Success -> when (val service = announcement.value) {
                is AppBlocked -> {
                    log.log("Contentful Sync - do not sync content - app blocked or update required")
                    return Result.failure()
                }
                is AppUpdate -> {
                    // An optional update does not block; it falls through to the sync below.
                    if (service.isRequired) {
                        log.log("Contentful Sync - do not sync content - app blocked or update required")
                        return Result.failure()
                    }
                }
                else -> {
                }
            }
        }

        log.log("Contentful Sync - sync content")
        // Its result is not checked: the worker reports success once this call returns.
        syncContent()
        return Result.success()
    }
}
