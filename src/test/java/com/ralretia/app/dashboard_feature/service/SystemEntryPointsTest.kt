/*
 * Hands two system-started entry points a simulated start under the app's own runner and BaseApp:
 * a push intent goes straight into the Firebase messaging service, and the content sync alarm goes
 * out as a broadcast. Each test then polls with await until the side effect appears and checks it.
 * For the push, the side effect is an active notification whose content intent carries the link.
 * For the alarm, it is a WorkManager job tagged "syncContent". The tests share only the
 * application object.
 */
package com.ralretia.app.dashboard_feature.service

import android.app.NotificationManager
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.ralretia.app.base_app.app.BaseApp
import com.ralretia.app.base_app.app.firebase.RalreTiaBaseFirebaseMessagingService
import com.ralretia.app.dashboard_feature.main.AppStartRunner
import com.ralretia.app.dashboard_feature.main.await
import com.ralretia.app.dashboard_feature.service.content.SyncContentAlarmReceiver
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The entry points that the system starts: FCM's messaging service (J05) and the content sync's alarm (J07). */
@RunWith(AppStartRunner::class)
@Config(application = BaseApp::class)
class SystemEntryPointsTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun `J05 a push with a link, handed to the messaging service, shows a notification that opens the link`() {
        val push = Intent("com.google.android.c2dm.intent.RECEIVE")
            .putExtra("google.message_id", "m-1").putExtra("gcm.n.e", "1").putExtra("type", "deeplink-v1")
            .putExtra("gcm.notification.title", "Your hotel's FAQ").putExtra("deeplink", "hotelapp://action/faq?hotel=AMS")
        val service = Robolectric.buildService(RalreTiaBaseFirebaseMessagingService::class.java).create().get()
        // handleIntent runs on its own thread and join waits for the call to return; the
        // notification may still be posted later, so it is read through await below.
        Thread { service.handleIntent(push) }.apply { start(); join() }

        // await keeps polling until the block yields a non-null notification; only the first
        // active one is checked.
        val notification = await { app.getSystemService(NotificationManager::class.java).activeNotifications.firstOrNull()?.notification }
        assertEquals("Your hotel's FAQ", notification.extras.getCharSequence("android.title"))
        // savedIntent is the intent wrapped by the notification's PendingIntent, so it must carry
        // both the link as its data and the source extra.
        val opens = shadowOf(notification.contentIntent).savedIntent
        assertEquals("hotelapp://action/faq?hotel=AMS" to "NOTIFICATION", opens.dataString to opens.getStringExtra("deeplink_source"))
    }

    @Test
    fun `J07 the sync alarm's receiver schedules the periodic sync, which runs on a connected network and comes back in three days`() {
        // The active network is given the internet and validated capabilities so a job that needs
        // a connected network can be scheduled as runnable.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val online = ShadowNetworkCapabilities.newInstance()
        listOf(NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED).forEach { shadowOf(online).addCapability(it) }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)

        app.sendBroadcast(SyncContentAlarmReceiver.createIntent(app))

        // The first takeIf waits for the ENQUEUED state. The second waits until the next run lies
        // more than two days ahead, which skips any run still due now.
        val next = await {
            WorkManager.getInstance(app).getWorkInfosByTag("syncContent").get().firstOrNull()?.takeIf { it.state == WorkInfo.State.ENQUEUED }?.nextScheduleTimeMillis
                ?.takeIf { it > System.currentTimeMillis() + Duration.ofDays(2).toMillis() }
        }
        // The time left is a little under three days by the time it is measured, for example 2
        // days 23 h 59 m. Adding an hour gives 3 days 0 h 59 m, which toDays truncates to 3;
        // without the hour it would truncate to 2.
        assertEquals(3L, Duration.ofMillis(next - System.currentTimeMillis()).plusHours(1).toDays())
    }
}
