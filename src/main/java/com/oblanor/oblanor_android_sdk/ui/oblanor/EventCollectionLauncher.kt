package com.oblanor.oblanor_android_sdk.ui.oblanor

import com.oblanor.oblanor_android_sdk.ui.states.FormState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.startEventCollection(
    formStateListener: (FormState) -> Unit,

    thisRun: Oblanor,
    eventName: String,
    ignoreProactiveRules: Boolean
) {
    // Both collectors run at the same time on Oblanor.main. Only the form-state job is stored in
    // Oblanor.collectFormStateJob.
    this.launch(Oblanor.main) {
        collectDeploymentRules(
            formStateListener = formStateListener,

            thisRun = thisRun,
            eventName = eventName,
            ignoreProactiveRules = ignoreProactiveRules
        )
    }
    Oblanor.collectFormStateJob = this.launch(Oblanor.main) {
        collectFormState(formStateListener)
    }
}
