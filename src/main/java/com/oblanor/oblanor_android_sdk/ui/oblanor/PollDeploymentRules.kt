/*
 * Repeatedly fetches deployment rules on a fixed interval in minutes, skipping the fetch while a
 * form is open and stopping when no deployment key is set.
 */
package com.oblanor.oblanor_android_sdk.ui.oblanor

import com.oblanor.oblanor_android_sdk.core.ex.logging
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Polls [Oblanor.getRulesDeploymentOnTimeInterval] at the refresh interval of [oblanor],
 * with the given [doRefresh] property.
 */
internal suspend fun CoroutineScope.pollDeploymentRules(
    oblanor: Oblanor,
    doRefresh: Boolean
) {
    while (isActive) {
        if (!oblanor.isFormOpen) {
            // A null key ends the loop entirely instead of waiting for a key to appear later.
            val deploymentKey = Oblanor.deploymentKey.value ?: break
            logging(
                "Oblanor.kt",
                "Getting deployment rules with deployment key: $deploymentKey and doRefresh property is set to $doRefresh..."
            )
            Oblanor.getRulesDeploymentOnTimeInterval(
                deploymentKey = deploymentKey,
                doRefresh = doRefresh
            )
        }
        logging(
            "Oblanor.kt",
            "Next deployment fetch will occur in ${oblanor.refreshInterval} minutes"
        )
        // The interval is read on every pass, so a change takes effect on the next cycle; a value
        // of 15 waits fifteen minutes.
        delay(oblanor.refreshInterval.toDuration(DurationUnit.MINUTES))
    }
}
