/*
 * Receives the sync alarm and, for the expected action, enqueues periodic content-sync work that
 * runs every three days while connected. Fields are injected on each broadcast. The intent factory
 * and the work tag are shared with ContentSyncScheduler, which sets the alarm and cancels the work
 * by that tag.
 */
package com.ralretia.app.dashboard_feature.service.content

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import app.di4.createContextComponent
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import app.logging2.LogWriter

class SyncContentAlarmReceiver : BroadcastReceiver() {

    @Inject
    lateinit var workManager: WorkManager

    @Inject
    lateinit var log: LogWriter

    override fun onReceive(context: Context, intent: Intent) {
        // This must run before the lateinit fields are read, or reading them throws.
        createContextComponent(context).injectSyncContentAlarmReceiver(this)

        when (intent.action) {
            Action.SyncContent -> {
                log.log("Contentful Sync - alarm triggered")

                log.log("Contentful Sync  - start periodic sync job (triggers every 3 days if has internet)")
                val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
                // The work is tagged so that onContentFailed in ContentSyncScheduler can cancel it
                // with cancelAllWorkByTag.
                val work = PeriodicWorkRequest.Builder(SyncContentWorker::class.java, 3, TimeUnit.DAYS)
                    .setConstraints(constraints)
                    .addTag(WorkerTag.SyncContent)
                    .build()
                workManager.enqueue(work)
            }
            else -> log.log("Contentful Sync - alarm error: unexpected action")
        }
    }

    companion object {
        /**
         * Uses the application context and sets the action that onReceive matches; any other
         * action is only logged.
         */
        fun createIntent(context: Context): Intent = Intent(context.applicationContext, SyncContentAlarmReceiver::class.java).apply {
            action = Action.SyncContent
        }
    }

    private object Action {
        const val SyncContent = "SyncContentAlarmReceiver.syncContent"
    }

    internal object WorkerTag {
        const val SyncContent = "syncContent"
    }
}
