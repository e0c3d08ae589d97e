/*
 * Starts rule polling as a child of the caller's scope, so cancelling that scope stops the loop.
 */
package com.oblanor.oblanor_android_sdk.ui.oblanor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Launches a coroutine that calls [pollDeploymentRules].
 */
internal fun CoroutineScope.launchDeploymentPolling(oblanor: Oblanor, doRefresh: Boolean) {
    launch {
        pollDeploymentRules(oblanor, doRefresh)
    }
}
