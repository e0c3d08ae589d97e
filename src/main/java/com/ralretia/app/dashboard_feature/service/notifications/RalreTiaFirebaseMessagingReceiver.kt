package com.ralretia.app.dashboard_feature.service.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import app.deeplink.DeepLinkResolver
import app.deeplink.tracking.DeeplinkEventTracker
import app.di4.createContextComponent
import app.errors.IconRes
import app.keycard.viewmodel.applyMutabilityFlag
import app.logger.Logger as Logger2
import app.resources2.Colors
import app.translate.Translate
import com.ralretia.app.dashboard_feature.main.MainActivity
import com.google.firebase.messaging.RemoteMessage
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import navigation2.ChatDestination

/**
 * Turns each broadcast carrying a RemoteMessage under the "firebaseMessage" extra into a
 * notification. onReceive checks the message data in a fixed order and picks one of four handlers.
 * Every handler ends in showNotification, and most also report to deeplinkTracker.
 */
class RalreTiaFirebaseMessagingReceiver : BroadcastReceiver() {

    companion object

    /**
     * These injected fields are filled by injectFirebaseMessagingReceiver at the start of
     * onReceive, so no handler may run before that call.
     */
    @Inject
    lateinit var translate: Translate

    @Inject
    lateinit var deeplinkActionMapper: DeepLinkResolver

    @Inject
    lateinit var deeplinkTracker: DeeplinkEventTracker

    private fun createActionIntent(context: Context, category: String?, subreservationId: String?): PendingIntent {
        val urlString = "hotelapp://action/#1?subReservationId=#2"
            .replace("#1", category ?: "")
            .replace("#2", subreservationId ?: "")

        val uri = Uri.parse(urlString)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.putExtra("deeplink_source", "NOTIFICATION")

        // Request code 0 is shared with the other PendingIntents here. Android treats intents that
        // differ only in extras as the same PendingIntent.
        return PendingIntent.getActivity(context, 0, intent, applyMutabilityFlag(0))
    }

    /**
     * Returns one button whose intent opens the same action URI as the notification body in
     * handleDetailsMessage. Its label comes from the suspending translate call, so this function
     * must run inside a coroutine.
     */
    private suspend fun createCheckoutButtons(context: Context, category: String?, subArgument: String?): List<NotificationCompat.Action> {
        val action = NotificationCompat.Action.Builder(
            IconRes.notificationIcon,
            translate.translate("push.checkout.checkout_option_title"),
            createActionIntent(context, category, subArgument)
        ).build()

        return listOf(action)
    }

    /**
     * CLEAR_TOP reuses an existing instance of the activity and closes the activities above it.
     * FLAG_ONE_SHOT lets the PendingIntent be sent only once.
     */
    private fun<T> createActivityIntent(context: Context, clazz: Class<T>): PendingIntent {
        val intent = Intent(context, clazz)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("deeplink_source", "NOTIFICATION")
        return PendingIntent.getActivity(context, 0, intent, applyMutabilityFlag(PendingIntent.FLAG_ONE_SHOT))
    }

    /**
     * Used for data type "deeplink-v1". It needs a notification payload with a non-empty title or
     * body, and returns silently otherwise.
     */
    private fun handleDeeplinkMessage(context: Context, remoteMessage: RemoteMessage) {
        val notification = remoteMessage.notification ?: return
        val title = notification.title
        val body = notification.body
        if (title.isNullOrEmpty() && body.isNullOrEmpty()) return

        val offerName = remoteMessage.data["offerName"]
        val offerActivity = remoteMessage.data["offerActivity"]

        // A "deeplink" data value is opened as a VIEW intent that carries the offer extras.
        // Without one, the notification opens MainActivity.
        val pendingIntent = remoteMessage.data["deeplink"]?.let { deeplink ->
            val deeplinkIntent = Intent(Intent.ACTION_VIEW, Uri.parse(deeplink))
            deeplinkIntent.putExtra("deeplink_source", "NOTIFICATION")
            deeplinkIntent.putExtra("offerName", offerName)
            deeplinkIntent.putExtra("offerActivity", offerActivity)
            PendingIntent.getActivity(context, 0, deeplinkIntent, applyMutabilityFlag(0))
        } ?: createActivityIntent(context, MainActivity::class.java)

        showNotification(context, title, body, pendingIntent)
        deeplinkTracker.trackNotificationReceived(
            action = null,
            offerName = offerName,
            offerActivity = offerActivity
        )
    }

    /**
     * orderStatus arrives lowercased and normalized, so "ready" looks up the keys
     * "fnb.push.order_status.ready.title" and "fnb.push.order_status.ready.description". The work
     * runs in a coroutine because translate suspends, so onReceive returns before the notification
     * is shown.
     */
    private fun handleFnbNotification(context: Context, orderStatus: String) {
        GlobalScope.launch {
            val title = translate.translate(
                "fnb.push.order_status.[STATUS].title".replace("[STATUS]", orderStatus)
            )

            val message = translate.translate(
                "fnb.push.order_status.[STATUS].description".replace("[STATUS]", orderStatus)
            )

            val orderIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("hotelapp://page/orderfb")
            )

            val pendingIntent = PendingIntent.getActivity(
                context,
                0,
                orderIntent,
                applyMutabilityFlag(0)
            )

            showNotification(context, title, message, pendingIntent)
        }
    }

    private fun normalizeStatus(status: String): String {
        // This is the only spelling that is remapped. Because onReceive lowercases first,
        // "DrinksReady" becomes "drinks_ready".
        if (status == "drinksready") {
            return "drinks_ready"
        }

        return status
    }

    /**
     * Unlike the other handlers, this one takes its title and body from the data map rather than
     * from the notification payload.
     */
    private fun handleDetailsMessage(context: Context, remoteMessage: RemoteMessage) {
        val title = remoteMessage.data["title"]
        val body = remoteMessage.data["message"]
        val detailsMap = parseDetails(remoteMessage.data["details"]) ?: return

        val subreservationId = detailsMap["subreservationid"]
        val category = detailsMap["category"]

        GlobalScope.launch {
            // A null category gives a null destination. Only ChatDestination.CHECKOUT adds the
            // checkout button, and every other destination shows the notification with no buttons.
            val destination = category?.let { deeplinkActionMapper.resolve(it) }

            val actions = if (destination == ChatDestination.CHECKOUT)
                createCheckoutButtons(context, category, subreservationId)
            else
                emptyList()

            showNotification(
                context = context,
                messageTitle = title,
                messageBody = body,
                pendingIntent = createActionIntent(context, category, subreservationId),
                actions = actions
            )

            deeplinkTracker.trackNotificationReceived(
                action = destination,
                reservationId = subreservationId
            )
        }
    }

    /**
     * Only the presence of the key is checked. onReceive tests this after the "deeplink-v1" type,
     * so deeplink messages win even when they also carry details.
     */
    private fun hasDetails(remoteMessage: RemoteMessage): Boolean = remoteMessage.data.containsKey("details")

    // Turns a flat object string like {"key":"value",...} into a map with lowercased keys and values.
    private fun parseDetails(details: String?): Map<String, String>? {
        if (details == null)
            return null

        // The regex strips backslashes, braces and quotes before splitting. For example,
        // {"Category":"Checkout","SubReservationId":"A1"} becomes {category=checkout,
        // subreservationid=a1}. A value containing ":" keeps only the text before it, and a
        // repeated key keeps its last value.
        val parts = details.replace(Regex("[\\\\{}\"]"), "").split(",")
        val map = mutableMapOf<String, String>()

        for (part in parts) {
            val keyValue = part.split(":")
            map[keyValue[0].lowercase()] = keyValue[1].lowercase()
        }

        return map
    }

    /**
     * Every notification is posted on channel "hotelApp" with id 0, so each new one replaces the
     * previous one. Together with setOnlyAlertOnce, a replacement does not sound again while the
     * earlier one is still shown.
     */
    private fun showNotification(
        context: Context,
        messageTitle: String?,
        messageBody: String?,
        pendingIntent: PendingIntent,
        actions: List<NotificationCompat.Action> = emptyList()
    ) {
        val notificationBuilder =
            NotificationCompat.Builder(context, "hotelApp")
                .setSmallIcon(IconRes.notificationIcon)
                .setLargeIcon(context.getDrawable(IconRes.notificationLogo)?.toBitmap())
                .setContentTitle(messageTitle)
                .setContentText(messageBody)
                .setStyle(NotificationCompat.BigTextStyle().bigText(messageBody))
                .setAutoCancel(true)
                .setOnlyAlertOnce(true)
                .setColor(ContextCompat.getColor(context, Colors.notificationColor))
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setContentIntent(pendingIntent)

        actions.forEach { notificationBuilder.addAction(it) }
        // Priority matters only on versions without channels; the channel's importance governs on
        // the others.
        notificationBuilder.priority = NotificationCompat.PRIORITY_HIGH

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val channel =
            NotificationChannel(
                "hotelApp",
                "hotelApp",
                NotificationManager.IMPORTANCE_HIGH
            )

        // The channel has to exist before notify. Creating a channel that already exists does not
        // reset the importance the user chose.
        notificationManager.createNotificationChannel(channel)

        notificationManager.notify(0, notificationBuilder.build())
    }

    override fun onReceive(context: Context, intent: Intent) {
        // This must come first, because every handler reads the injected translate, resolver or
        // tracker.
        createContextComponent(context).injectFirebaseMessagingReceiver(this)

        // A broadcast without the extra produces no notification.
        val remoteMessage = intent.getParcelableExtra<RemoteMessage>("firebaseMessage") ?: return
        Logger2.log("received firebase broadcast: %s", remoteMessage.data.toString())

        if (remoteMessage.data["type"] == "deeplink-v1") {
            handleDeeplinkMessage(context, remoteMessage)
        } else if (hasDetails(remoteMessage)) {
            handleDetailsMessage(context, remoteMessage)
        } else {
            val orderStatus = remoteMessage.data["fnb:orderStatus"]

            if (orderStatus != null) {
                // The comparison happens before lowercasing, so only the exact "inProgress" is
                // skipped. "INPROGRESS" would go on to look up translations under "inprogress".
                if (orderStatus != "inProgress") {
                    handleFnbNotification(context, normalizeStatus(orderStatus.lowercase()))
                }
            } else {
                // Fallback for a plain message: it needs a notification payload with a title or a
                // body, opens MainActivity, and is tracked with no action.
                val notification = remoteMessage.notification ?: return
                val messageTitle = notification.title
                val messageBody = notification.body
                if (messageTitle.isNullOrEmpty() && messageBody.isNullOrEmpty()) return

                showNotification(
                    context,
                    messageTitle,
                    messageBody,
                    createActivityIntent(context, MainActivity::class.java)
                )
                deeplinkTracker.trackNotificationReceived(action = null)
            }
        }
    }
}
