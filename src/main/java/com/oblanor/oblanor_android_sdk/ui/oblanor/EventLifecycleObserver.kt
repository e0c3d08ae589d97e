/*
 * Ties event collection to the activity lifecycle. Each time the activity reaches STARTED, both
 * collectors start anew, and repeatOnLifecycle cancels them when the activity drops below STARTED.
 */
package com.oblanor.oblanor_android_sdk.ui.oblanor

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.oblanor.oblanor_android_sdk.ui.states.FormState

internal suspend fun FragmentActivity.observeEvent(
    formStateListener: (FormState) -> Unit,

    thisRun: Oblanor,
    eventName: String,
    ignoreProactiveRules: Boolean
) {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        startEventCollection(
            formStateListener = formStateListener,

            thisRun = thisRun,
            eventName = eventName,
            ignoreProactiveRules = ignoreProactiveRules
        )
    }
}
