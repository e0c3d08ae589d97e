/*
 * Schedules content sync. Once content is ready, a wake-up alarm is set for 04:00 tomorrow that
 * fires SyncContentAlarmReceiver, which then starts the periodic work. If content fails, that
 * tagged work and the alarm are cancelled. Both paths build the same intent and request code, so
 * they refer to one PendingIntent.
 */
package com.ralretia.app.dashboard_feature.service.content

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import androidx.work.WorkManager
import app.domain.content.ContentCallback
import java.time.ZonedDateTime
import app.keycard.viewmodel.applyMutabilityFlag
import app.logging2.LogWriter

internal class ContentSyncScheduler(
    private val context: Context,
    private val alarmManager: AlarmManager,
    private val workManager: WorkManager,
    private val log: LogWriter
) : ContentCallback {

    override fun onContentReady() {
        val intent = SyncContentAlarmReceiver.createIntent(context)
        // Only hour and minute are reset, in the device's zone: at 15:27:42 today this yields
        // 04:00:42 tomorrow.
        val time = ZonedDateTime.now().plusDays(1).withHour(4).withMinute(0)

        // The intent and request code are the same on every call, so a repeat call updates the one
        // PendingIntent and replaces the earlier alarm.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            requestCodeForSyncContent,
            intent,
            applyMutabilityFlag(PendingIntent.FLAG_UPDATE_CURRENT)
        )
        if (pendingIntent != null) {
            alarmManager.set(
                AlarmManager.RTC_WAKEUP,
                time.toInstant().toEpochMilli(),
                pendingIntent
            )
        }
        log.log("Contentful Sync - will start periodic sync tomorrow at 4 in the morning")
    }

    override fun onContentFailed() {
        workManager.cancelAllWorkByTag(SyncContentAlarmReceiver.WorkerTag.SyncContent)

        val intent = SyncContentAlarmReceiver.createIntent(context)
        // NO_CREATE returns null when no matching alarm exists, so nothing is cancelled in that
        // case.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            requestCodeForSyncContent,
            intent,
            applyMutabilityFlag(PendingIntent.FLAG_NO_CREATE)
        )
        if (pendingIntent != null) {
            alarmManager.cancel(pendingIntent)
            pendingIntent.cancel()
        }
    }

    @Suppress("MagicNumber")
    private companion object {
        private const val requestCodeForSyncContent = 432
    }
}
