/*
 * Sends New Relic custom events that measure time from a marked start, so markStart must run
 * before recordEvent.
 */
package app.analytics4

import android.os.SystemClock
import analytics.AnalyticsTracker
import com.newrelic.agent.android.NewRelic

class StartupSpeedTracker : AnalyticsTracker {

    companion object {
        const val ID = "startup_speed"
    }

    /**
     * Baseline from elapsedRealtime, which keeps counting in deep sleep; while it is still 0,
     * reported times count from device boot.
     */
    private var startTimeMillis: Long = 0L

    override fun markStart() {
        startTimeMillis = SystemClock.elapsedRealtime()
    }

    override fun recordEvent(eventName: String) {
        NewRelic.recordCustomEvent(
            ID,
            mapOf(
                "name" to eventName,
                "app_version" to "2.12.1",
                "time_since_launch" to (SystemClock.elapsedRealtime() - startTimeMillis)
            )
        )
    }
}
