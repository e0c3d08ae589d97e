/*
 * Declares injection entry points for three broadcast receivers, built through the nested factory
 * from the singleton AppComponent and a Context; an instance from create is needed before any
 * inject call.
 */
package app.di3

import android.content.Context
import app.di2.AppComponent
import com.ralretia.app.dashboard_feature.localnotifications.LocalNotificationReceiver
import com.ralretia.app.dashboard_feature.service.content.SyncContentAlarmReceiver
import com.ralretia.app.dashboard_feature.service.notifications.RalreTiaFirebaseMessagingReceiver

interface ReceiverComponent {

    interface ReceiverComponentFactory {
        /**
         * Receivers get only the singleton component, with no activity-level parent.
         */
        fun create(singletonBaseAppComponent: AppComponent, context: Context): ReceiverComponent
    }

    fun injectFirebaseMessagingReceiver(localNotificationReceiver: RalreTiaFirebaseMessagingReceiver)
    fun injectSyncContentAlarmReceiver(syncContentAlarmReceiver: SyncContentAlarmReceiver)
    fun injectLocalNotificationReceiver(localNotificationReceiver: LocalNotificationReceiver)
}
