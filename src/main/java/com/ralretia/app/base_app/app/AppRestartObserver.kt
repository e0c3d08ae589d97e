/*
 * Drives AppRestarter from lifecycle callbacks: creation clears its timers, each stop records a
 * time, and each later start may restart the app.
 */
package com.ralretia.app.base_app.app

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class AppRestartObserver(private val appRestarter: AppRestarter) : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        appRestarter.reset()
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // A stop must come first, because the first start after creation finds no stop time and
        // returns false.
        if (appRestarter.shouldRestart()) appRestarter.restartApp()
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        appRestarter.markStopped()
    }
}
