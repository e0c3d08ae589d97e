/*
 * Fires a single rule fetch as a child coroutine and returns without waiting for it.
 */
package com.oblanor.oblanor_android_sdk.ui.oblanor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Launches a coroutine that calls [Oblanor.fetchDeploymentRules].
 */
internal fun CoroutineScope.launchDeploymentRefresh(oblanor: Oblanor, doRefresh: Boolean) {
    launch {
        oblanor.fetchDeploymentRules(doRefresh)
    }
}
