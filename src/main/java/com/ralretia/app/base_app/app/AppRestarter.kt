/*
 * Decides when an app has been running long enough and sitting in the background long enough to be
 * relaunched. It keeps two in-memory timestamps, the last reset and the last stop. restartApp
 * clears both, sets restartPending and launches the main activity in a fresh task.
 */
package com.ralretia.app.base_app.app

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.concurrent.TimeUnit

class AppRestarter(private val context: Context) {

    var restartPending = false
        private set
    var pendingUri: Uri? = null

    private var lastResetTime: Long? = null
    private var lastStopTime: Long? = null

    private fun currentTimeMillis() = System.currentTimeMillis()

    fun reset() {
        lastResetTime = currentTimeMillis()
        lastStopTime = null
        restartPending = false
        pendingUri = null
    }

    fun markStopped() {
        lastStopTime = currentTimeMillis()
    }

    fun shouldRestart(): Boolean {
        // If either timestamp is missing, the answer is no restart, so nothing happens before the
        // first reset and stop.
        val reset = lastResetTime ?: return false
        val stopped = lastStopTime ?: return false
        val now = currentTimeMillis()

        val exceedsResetTime = now - reset > restartIntervalMillis
        val exceedsStopTime = now - stopped > stopThresholdMillis
        // Both limits must be passed. With a reset at 0h and a stop at 5h45, a start at 6h20
        // restarts, since 6h20 exceeds six hours and 35 minutes exceeds thirty. A start at 6h05
        // does not, since the app was stopped for only 20 minutes.
        return exceedsResetTime && exceedsStopTime
    }

    fun restartApp() {
        reset()
        restartPending = true
        FirebaseCrashlytics.getInstance().log("app needed restarting")
        Intent(Intent.ACTION_VIEW).apply {
            setComponent(
                ComponentName(
                    "com.ralretia.app",
                    "com.ralretia.app.dashboard_feature.main.MainActivity"
                )
            )
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_USER_ACTION or
                Intent.FLAG_ACTIVITY_NO_ANIMATION or Intent.FLAG_ACTIVITY_CLEAR_TASK
            // The launch happens only when the component resolves, so an absent activity skips
            // startActivity rather than making it throw.
            if (context.packageManager.resolveActivity(this, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                context.startActivity(this)
            }
        }
    }

    companion object {
        private val restartIntervalMillis = TimeUnit.HOURS.toMillis(6)
        private val stopThresholdMillis = TimeUnit.MINUTES.toMillis(30)
    }
}
