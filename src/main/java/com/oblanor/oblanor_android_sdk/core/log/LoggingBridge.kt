/*
 * Process-wide logging switch held in a state flow that starts false. Observers read it through
 * the read-only view, and activation only ever sets it to true.
 */
package com.oblanor.oblanor_android_sdk.core.log

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal object LoggingBridge {

    private val loggingActivated: MutableStateFlow<Boolean> = MutableStateFlow(false)

    val isLoggingActivated: StateFlow<Boolean> = loggingActivated.asStateFlow()

    /**
     * Returns the mutable flow itself, so the caller can also set the value back to false.
     */
    fun activateLogging(): MutableStateFlow<Boolean> {
        loggingActivated.value = true
        return loggingActivated
    }
}
