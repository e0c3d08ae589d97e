/*
 * Ties deployment rule fetching to the activity lifecycle, starting a fresh fetch each time the
 * activity reaches STARTED.
 */
package com.oblanor.oblanor_android_sdk.ui.oblanor

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/**
 * Launches deployment fetching each time the [activity] is started.
 */
internal suspend fun observeDeploymentRefreshOnStart(
    activity: AppCompatActivity,
    oblanor: Oblanor,
    doRefresh: Boolean
) {
    // The block is cancelled when the activity stops, and each later start launches it again.
    activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
        launchDeploymentRefresh(oblanor, doRefresh)
    }
}
