/*
 * Checks that DeeplinkEventTrackerImpl reports a table-order deep link as two events, in order:
 * url_opened, then deeplink_opened with category, table value, outlet, hotel and source. The
 * Tracker is a dynamic proxy that records each trackEvent call, and the test compares the whole
 * event list. Comparing the whole list also shows that the order's null fields add no entries.
 */
package app.deeplink.tracking

import app.analytics.Tracker
import app.convenience.model.DeeplinkDestination
import app.convenience.model.ReservationNavigationAction
import java.lang.reflect.Proxy
import navigation2.ChatDestination
import navigation2.DeepLinkSource
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Deep-link tracking: a table-order link is reported with its own details, and absent values are
 * left out of the event.
 */
class DeeplinkEventTrackerImplTest {
    private val events = mutableListOf<Pair<String, Map<*, *>>>()

    /**
     * The proxy answers every Tracker method with null and records only trackEvent calls, as event
     * name paired with property map.
     */
    private val tracker = Proxy.newProxyInstance(Tracker::class.java.classLoader, arrayOf(Tracker::class.java)) { _, method, args ->
        if (method.name == "trackEvent") events += args[0] as String to args[1] as Map<*, *>
        null
    } as Tracker

    @Test
    fun tableOrderLinkIsReportedWithTableOutletAndHotel() {
        // Only hotel "AMS", table "12" and outlet "bar" are set; every other field is null or
        // false.
        val order = ReservationNavigationAction.DeeplinkTorbeRoOrder(null, "AMS", null, "12", "bar", null, false)

        DeeplinkEventTrackerImpl(tracker, CategoryMapper()).trackDeeplinkOpened(
            DeeplinkDestination(ChatDestination.FNB_ORDER, null, order, DeepLinkSource.APP_FLYER),
            null,
            null,
            null,
        )

        // The details of url_opened are the text "null" and not an absent entry, while
        // deeplink_opened holds only the non-null order fields plus the lowercased source.
        assertEquals(
            listOf(
                "url_opened" to mapOf("details" to "null"),
                "deeplink_opened" to mapOf(
                    "category" to "fnbOrder",
                    "value" to "12",
                    "outlet" to "bar",
                    "hotel" to "AMS",
                    "source" to "app_flyer",
                ),
            ),
            events,
        )
    }
}
