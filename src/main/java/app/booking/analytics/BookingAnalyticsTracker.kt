/*
 * Sends booking analytics to two trackers. Bundle events go through the tracker, and per-item
 * purchase events go through the second tracker. A purchase comes in either as a typed event,
 * whose items become bundles nested in one purchase bundle, or as JSON text that parseBundle and
 * jsonToBundle turn into a Bundle. When the JSON is missing or cannot be parsed, the event is
 * still logged by name, without parameters.
 */
package app.booking.analytics

import android.os.Bundle
import app.analytics.Tracker
import app.analytics5.AnalyticsTracker
import app.common.extension.truncate
import screen.ScreenCategory
import com.google.firebase.analytics.FirebaseAnalytics
import org.json.JSONException
import org.json.JSONObject

/** Tracks booking analytics. */
class BookingAnalyticsTracker(
    private val tracker: Tracker,
    private val appFlyerEventRepository: AnalyticsTracker,
) : BookingAnalytics {

    /**
     * Sends one af_purchase event per item before logging a single purchase bundle. A null item
     * list sends no per-item events and leaves the items array null.
     */
    override fun trackPurchase(purchaseEvent: BookingPurchaseEvent) {
        val items = purchaseEvent.items?.map {
            Bundle().apply {
                putString(FirebaseAnalytics.Param.ITEM_ID, it.itemId?.truncate())
                putString(FirebaseAnalytics.Param.ITEM_NAME, it.itemName?.truncate())
                putString(FirebaseAnalytics.Param.ITEM_CATEGORY, it.itemCategory?.truncate())
                putString(FirebaseAnalytics.Param.ITEM_VARIANT, it.itemVariant?.truncate())
                putString(FirebaseAnalytics.Param.ITEM_BRAND, it.itemBrand?.truncate())
                // A missing price or quantity is stored as zero rather than left out of the item
                // bundle.
                putDouble(FirebaseAnalytics.Param.PRICE, it.price ?: 0.0)
                putLong(FirebaseAnalytics.Param.QUANTITY, it.quantity ?: 0)
            }
        }

        val itemArray = Bundle().apply {
            putDouble(FirebaseAnalytics.Param.TAX, purchaseEvent.tax ?: 0.0)
            putString(FirebaseAnalytics.Param.AFFILIATION, "app")
            putString(FirebaseAnalytics.Param.TRANSACTION_ID, purchaseEvent.transactionId?.truncate())
            putString(FirebaseAnalytics.Param.CURRENCY, purchaseEvent.currency?.truncate())
            putDouble(FirebaseAnalytics.Param.VALUE, purchaseEvent.totalProductsPrice ?: 0.0)
            putLong(FirebaseAnalytics.Param.QUANTITY, purchaseEvent.totalQuantity ?: 0)
            putParcelableArray(FirebaseAnalytics.Param.ITEMS, items?.toTypedArray())
        }

        purchaseEvent.items?.forEach {
            // Each missing field is replaced by an empty string, so every key stays in the map.
            appFlyerEventRepository.trackEvent(
                "af_purchase",
                mapOf(
                    "af_content_id" to (it.itemId ?: ""),
                    "af_revenue" to (it.price ?: ""),
                    "af_quantity" to (it.quantity ?: ""),
                    "af_currency" to (purchaseEvent.currency ?: ""),
                ),
            )
        }
        tracker.logBundleEvent(FirebaseAnalytics.Event.PURCHASE, itemArray)
    }

    override fun trackScreen(
        screenName: String,
        screenCategory: ScreenCategory?,
    ) {
        tracker.trackScreen(screenName, screenCategory?.value)
    }

    override fun trackEvent(
        eventName: String,
        jsonParams: String?,
    ) {
        // Absent or unparsable JSON gives null, so the event falls back to a parameterless
        // trackEvent instead of being dropped.
        val params = jsonParams?.parseBundle()
        if (params != null) {
            tracker.logBundleEvent(eventName, params)
        } else {
            tracker.trackEvent(eventName)
        }
    }

    override fun trackBookingPurchase(
        bookingCode: String,
        jsonParams: String?,
    ) {
        val params = jsonParams?.parseBundle()
        if (params != null) {
            // The booking code replaces any transaction id that came in the JSON.
            params.putString(FirebaseAnalytics.Param.TRANSACTION_ID, bookingCode.truncate())
            tracker.logBundleEvent(FirebaseAnalytics.Event.PURCHASE, params)
        } else {
            // Without parsable parameters, the purchase is logged by name only and the booking
            // code is not sent.
            tracker.trackEvent(FirebaseAnalytics.Event.PURCHASE)
        }
    }

    override fun trackCheckAvailability() {
        tracker.trackEvent(
            "booking_landing_check_availability",
        )
    }

    /**
     * Returns null on any JSONException, including text that is not a JSON object, such as an
     * array or plain words.
     */
    private fun String.parseBundle(): Bundle? =
        try {
            JSONObject(this).jsonToBundle()
        } catch (e: JSONException) {
            null
        }

    // String values that hold JSON objects become nested bundles.
    private fun JSONObject.jsonToBundle(): Bundle =
        Bundle().apply {
            // getString returns each value as text, and nested objects come back as text too. Text
            // that parses as an object becomes a nested bundle, at any depth. For example,
            // {"a":{"b":1}} gives bundle a containing "b" as the string "1".
            keys().forEach { key ->
                val text = getString(key)
                val jsonObject = text.parseBundle()
                if (jsonObject != null) {
                    putBundle(key, jsonObject)
                } else {
                    putString(key, text)
                }
            }
        }
}
