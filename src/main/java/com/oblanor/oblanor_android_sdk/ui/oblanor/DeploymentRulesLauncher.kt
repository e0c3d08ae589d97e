/*
 * Collects Oblanor.getRulesDeploymentOnTimeInterval.responseStateFlow with a new
 * DeploymentRulesCollector for one event. The call suspends until its coroutine is cancelled or
 * the flow completes.
 */
package com.oblanor.oblanor_android_sdk.ui.oblanor

import com.oblanor.oblanor_android_sdk.ui.states.FormState

internal suspend fun collectDeploymentRules(
    formStateListener: (FormState) -> Unit,

    thisRun: Oblanor,
    eventName: String,
    ignoreProactiveRules: Boolean
) {
   Oblanor.getRulesDeploymentOnTimeInterval.responseStateFlow.collect(
        DeploymentRulesCollector(
            formStateListener = formStateListener,
            thisRun = thisRun,
            eventName = eventName,
            ignoreProactiveRules = ignoreProactiveRules
        )
    )
}
