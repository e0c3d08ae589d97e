/*
 * Repeatedly requests deployment rules through the companion's shared getter, passing the current
 * deployment key and doRefresh, for as long as the calling coroutine scope stays active. Rounds in
 * which a form is open skip the request but still wait out the interval.
 */
package com.oblanor.oblanor_android_sdk.ui.oblanor

import com.oblanor.oblanor_android_sdk.core.ex.logging
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Fetches the deployment rules repeatedly, waiting the refresh interval (in minutes)
 * between fetches, and skips fetching while a form is open.
 */
internal class DeploymentIntervalFetcher(
    private val alias: Oblanor,
    private val doRefresh: Boolean
) {
    suspend operator fun CoroutineScope.invoke() {
        while (true) {
            // Checked at the top of each round so that a cancelled scope stops before sending
            // another request; a cancellation during the delay ends the loop by throwing instead.
            if (!this.isActive) break
            if (!alias.isFormOpen) {
                // A missing key returns from invoke and ends the whole loop, so no later round
                // runs even if a key is set afterwards.
                if (null == Oblanor.Companion.deploymentKey.value) {
                    logging(
                        "Oblanor.kt",
                        "Getting deployment rules with deployment key: ${Oblanor.Companion.deploymentKey.value} and doRefresh property is set to $doRefresh..."
                    )
                    return
                }
                Oblanor.Companion.getRulesDeploymentOnTimeInterval.invoke(
                    Oblanor.Companion.deploymentKey.value,
                    doRefresh
                )
            }
            logging(
                "Oblanor.kt",
                "Next deployment fetch will occur in ${alias.refreshInterval} minutes"
            )
            // refreshInterval is read again on every round, so a change takes effect after the
            // current wait; a value of 15 gives a 15-minute pause.
            delay(alias.refreshInterval.toDuration(DurationUnit.MINUTES))
        }
    }
}
