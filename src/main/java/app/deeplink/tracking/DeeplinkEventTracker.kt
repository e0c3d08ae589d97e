/*
 * Declares the analytics calls for opened links and notifications, AppsFlyer campaign and
 * conversion data, received notifications and the AppsFlyer id, so callers don't depend on the
 * implementation.
 */
package app.deeplink.tracking

import android.net.Uri
import android.os.Bundle
import app.convenience.model.DeeplinkDestination
import com.appsflyer.deeplink.DeepLink
import navigation2.ChatDestination

interface DeeplinkEventTracker {
    fun trackDeeplinkOpened(destination: DeeplinkDestination?, intentData: Uri?, intentExtras: Bundle?, details: String?)
    fun trackCampaignDetails(appFlyerDeeplink: DeepLink)
    fun trackConversion(appFlyerDeeplink: DeepLink)
    /**
     * The null defaults apply to calls made through this interface, so callers can pass just the
     * action; the implementation leaves null fields out of the event.
     */
    fun trackNotificationReceived(
        action: ChatDestination?,
        reservationId: String? = null,
        offerName: String? = null,
        offerActivity: String? = null
    )
    fun trackAppsFlyerId(appsFlyerId: String)
}
