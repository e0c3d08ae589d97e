/*
 * Forwards every push message and every new registration token that the messaging service receives
 * as an explicit broadcast to one named receiver class. The extra key, firebaseMessage or
 * firebaseToken, tells that receiver which of the two it got.
 */
package com.ralretia.app.base_app.app.firebase

import android.content.ComponentName
import android.content.Intent

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import timber.log.Timber

class RalreTiaBaseFirebaseMessagingService: FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        // Hand the message over to the receiver of the dashboard feature
        val intent = Intent();
        intent.component = ComponentName(
            "com.ralretia.app",
            "com.ralretia.app.dashboard_feature.service.notifications.RalreTiaFirebaseMessagingReceiver"
        )

        // The whole message object travels under firebaseMessage, while only its data map is
        // logged below.
        intent.putExtra("firebaseMessage", remoteMessage)
        this.sendBroadcast(intent)

        Timber.d("broadcast firebase notification: %s", remoteMessage.data.toString())
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)

        val intent = Intent();
        intent.component = ComponentName(
            "com.ralretia.app",
            "com.ralretia.app.dashboard_feature.service.notifications.RalreTiaFirebaseMessagingReceiver"
        )

        // Same target as for messages, but the token arrives under firebaseToken and nothing is
        // logged.
        intent.putExtra("firebaseToken", token)
        this.sendBroadcast(intent)
    }

    companion object

}
