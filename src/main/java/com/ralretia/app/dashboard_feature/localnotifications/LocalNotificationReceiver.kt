/*
 * Handles a broadcast that carries a prepared notification. It injects its tracker, posts the
 * notification on a high-importance channel, and reports a housekeeping chat notification together
 * with the reservation id.
 */
package com.ralretia.app.dashboard_feature.localnotifications

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.deeplink.tracking.DeeplinkEventTracker
import app.di4.createContextComponent
import navigation2.ChatDestination
import javax.inject.Inject

/**
 * Posts the [Notification] carried in the intent extras and reports it to the deeplink tracker.
 */
class LocalNotificationReceiver : BroadcastReceiver() {

    companion object {
        /**
         * These are the extra keys the sending intent must use for the id, the notification and
         * the reservation id.
         */
        private var notificationIdExtra = "notification_id"
        private var notificationExtra = "notification"
        private var reservationIdExtra = "reservation_id"
    }

    @Inject
    lateinit var deeplinkTracker: DeeplinkEventTracker

    override fun onReceive(context: Context, intent: Intent) {
        // Must run first, because deeplinkTracker is lateinit and is read below.
        createContextComponent(context).injectLocalNotificationReceiver(this)
        // Without the extra the id is 0, and notify replaces any shown notification that has the
        // same id.
        val id = intent.getIntExtra(notificationIdExtra, 0)
        val notification = intent.getParcelableExtra<Notification>(notificationExtra)
        if (notification != null) {
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Created on every delivery; creating a channel whose id already exists does not add a
            // second channel.
            val channel = NotificationChannel(
                "ralreTia",
                "Example Hotels",
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationManager.createNotificationChannel(channel)
            notificationManager.notify(id, notification)

            // A missing reservation id becomes -1, which is reported as the string "-1".
            val reservationId = intent.getLongExtra(reservationIdExtra, -1)

            deeplinkTracker.trackNotificationReceived(
                ChatDestination.HOUSEKEEPING,
                reservationId.toString()
            )
        }
    }
}
