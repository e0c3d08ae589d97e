/*
 * Reports deeplink, notification and AppsFlyer events to Tracker, naming categories through
 * CategoryMapper and building most parameter maps with nonNullPairsToMap. trackDeeplinkOpened
 * always logs url_opened first. It then logs one more event, chosen in order: the convenience
 * destination type, then a notification source, and otherwise a generic deeplink_opened. That
 * generic event can be followed by a UTM event. The only state is the two injected collaborators.
 */
package app.deeplink.tracking

import android.net.Uri
import android.os.Bundle
import app.analytics.Tracker
import app.convenience.model.DeeplinkDestination
import app.convenience.model.ReservationNavigationAction as ConvenienceDestination
import com.appsflyer.deeplink.DeepLink
import navigation2.ChatDestination
import navigation2.DeepLinkSource

class DeeplinkEventTrackerImpl(private val tracker: Tracker, private val categoryMapper: CategoryMapper) :
    DeeplinkEventTracker {

    private companion object {
        private const val EVENT_TYPE_DEEPLINK_OPENED = "deeplink_opened"
        private const val EVENT_TYPE_NOTIFICATION_OPENED = "notification_opened"
        private const val EVENT_TYPE_APP_OPEN_DEEPLINK = "app_open_dynamiclink"
        private const val EVENT_TYPE_URL_OPENED = "url_opened"
        private const val EVENT_TYPE_CAMPAIGN_DETAILS = "campaign_details"
        private const val EVENT_TYPE_CONVERSION = "conversion_event"
        private const val EVENT_TYPE_NOTIFICATION_RECEIVED = "notification_received"
    }

    override fun trackDeeplinkOpened(destination: DeeplinkDestination?, intentData: Uri?, intentExtras: Bundle?, details: String?) {
        // String interpolation turns a null intentData into the text "null", so this event always
        // carries a details entry.
        tracker.trackEvent(EVENT_TYPE_URL_OPENED, mapOf("details" to "$intentData"))
        // The is check smart-casts both destination and convenienceDestination. The table, outlet
        // and hotel fields can be read directly, but action and source must be set or the !!
        // throws.
        if (destination?.convenienceDestination is ConvenienceDestination.DeeplinkTorbeRoOrder) {
            tracker.trackEvent(
                EVENT_TYPE_DEEPLINK_OPENED,
                nonNullPairsToMap(
                    "category" to categoryMapper.toTrackingName(destination.action!!),
                    "value" to destination.convenienceDestination.tableNumber,
                    "outlet" to destination.convenienceDestination.outlet,
                    "hotel" to destination.convenienceDestination.hotelCode,
                    "source" to destination.source!!.name.lowercase(),
                    "details" to details
                )
            )
        } else if (destination?.convenienceDestination is ConvenienceDestination.HotelArt) {
            // Interpolating reservationId yields "null" when it is absent, so value is never
            // dropped here.
            tracker.trackEvent(
                EVENT_TYPE_DEEPLINK_OPENED,
                nonNullPairsToMap(
                    "category" to categoryMapper.toTrackingName(destination.action!!),
                    "value" to "${destination.reservationId}",
                    "hotel" to destination.convenienceDestination.hotelCode,
                    "source" to destination.source!!.name.lowercase(),
                    "details" to details
                )
            )
        } else if (destination?.convenienceDestination is ConvenienceDestination.Faqs) {
            // The Faqs hotelCode is reported under "content" and its itemSlug under "step", unlike
            // the other branches.
            tracker.trackEvent(
                EVENT_TYPE_DEEPLINK_OPENED,
                nonNullPairsToMap(
                    "category" to categoryMapper.toTrackingName(destination.action!!),
                    "value" to "${destination.reservationId}",
                    "source" to destination.source!!.name.lowercase(),
                    "content" to destination.convenienceDestination.hotelCode,
                    "step" to destination.convenienceDestination.itemSlug,
                    "details" to details
                )
            )
        } else if (destination?.source == DeepLinkSource.NOTIFICATION) {
            // Notification opens read name and details from the intent extras and ignore the
            // details argument. A missing extra simply omits its key.
            tracker.trackEvent(
                EVENT_TYPE_NOTIFICATION_OPENED,
                nonNullPairsToMap(
                    "name" to intentExtras?.getString("name"),
                    "details" to intentExtras?.getString("details")
                )
            )
        } else {
            // This fallback is fully null-safe. For example, destination null with details "x"
            // gives {"value": "null", "details": "x"}, because category and source are dropped but
            // the interpolated value is not.
            tracker.trackEvent(
                EVENT_TYPE_DEEPLINK_OPENED,
                nonNullPairsToMap(
                    "category" to destination?.action?.let { categoryMapper.toTrackingName(it) },
                    "value" to "${destination?.reservationId}",
                    "source" to destination?.source?.name?.lowercase(),
                    "details" to details
                )
            )
            // The extra UTM event is sent only for dynamic-link or AppsFlyer sources that came
            // with a URI.
            if ((destination?.source == DeepLinkSource.DYNAMIC_LINK || destination?.source == DeepLinkSource.APP_FLYER) && intentData != null) {
                trackUtmParams(intentData)
            }
        }
    }

    /**
     * The sub2 to sub5 values map to campaign, source, medium and content. Missing ones become
     * empty strings, so all four keys are always sent.
     */
    override fun trackCampaignDetails(appFlyerDeeplink: DeepLink) {
        val details = mapOf(
            "campaign" to (appFlyerDeeplink.getStringValue("deep_link_sub2") ?: ""),
            "source" to (appFlyerDeeplink.getStringValue("deep_link_sub3") ?: ""),
            "medium" to (appFlyerDeeplink.getStringValue("deep_link_sub4") ?: ""),
            "content" to (appFlyerDeeplink.getStringValue("deep_link_sub5") ?: ""))
        tracker.trackEvent(EVENT_TYPE_CAMPAIGN_DETAILS, details)
    }
    /**
     * The media source, campaign and match type are reported as source, details and category, with
     * empty strings for missing values.
     */
    override fun trackConversion(appFlyerDeeplink: DeepLink) {
        val details = mapOf(
            "source" to (appFlyerDeeplink.mediaSource ?: ""),
            "details" to (appFlyerDeeplink.campaign ?: ""),
            "category" to (appFlyerDeeplink.matchType ?: ""))
        tracker.trackEvent(EVENT_TYPE_CONVERSION, details)
    }

    override fun trackNotificationReceived(
        action: ChatDestination?,
        reservationId: String?,
        offerName: String?,
        offerActivity: String?
    ) {
        // Null arguments are omitted. For example, action null and reservationId "R1" gives
        // {"value": "R1"}.
        tracker.trackEvent(
            EVENT_TYPE_NOTIFICATION_RECEIVED,
            nonNullPairsToMap(
                "category" to action?.let { categoryMapper.toTrackingName(it) },
                "value" to reservationId,
                "name" to offerName,
                "details" to offerActivity
            )
        )
    }

    /**
     * The id is stored as a user property rather than sent as an event.
     */
    override fun trackAppsFlyerId(IUD: String) {
        tracker.setUserProperty("apps_flyer_id", IUD)
    }

    /**
     * Drops pairs whose value is null and converts the rest with toString, keeping argument order.
     * If a key repeats, the later pair wins.
     */
    private fun nonNullPairsToMap(vararg pairs: Pair<String, Any?>): Map<String, String> {
        val filteredPairs = pairs.filter { it.second != null }
        return filteredPairs.associate { it.first to it.second!!.toString() }
    }

    private fun trackUtmParams(uri: Uri) {
        // path is always present, as an empty string when the URI has none. Only query parameters
        // starting with utm_ are added, so /book?utm_source=mail&ref=x gives {"path": "/book",
        // "utm_source": "mail"}. A repeated parameter contributes its first value.
        val map = mutableMapOf("path" to (uri.path ?: ""))
        uri.queryParameterNames.filter { it.startsWith("utm_") }.forEach { param ->
            map[param] = uri.getQueryParameter(param) ?: ""
        }
        tracker.trackEvent(EVENT_TYPE_APP_OPEN_DEEPLINK, map.toMap())
    }
}
