package com.oblanor.oblanor_android_sdk.ui.oblanor

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/**
 * Launches periodic deployment polling when the [activity] is resumed,
 * in accordance with the interval set in [oblanor].
 */
internal suspend fun observeDeploymentPollingOnResume(
    activity: FragmentActivity,
    oblanor: Oblanor,
    doRefresh: Boolean
) {
    // Leaving RESUMED cancels this block and stops the poll; each resume starts a fresh loop that
    // fetches immediately.
    activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        launchDeploymentPolling(oblanor, doRefresh)
    }
}
