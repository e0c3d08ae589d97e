/*
 * Collects FormMetaDataBridge.formStateSharedFlow into a FormStateCollector; the call suspends
 * until its coroutine is cancelled.
 */
package com.oblanor.oblanor_android_sdk.ui.oblanor

import com.oblanor.oblanor_android_sdk.ui.stateprovider.FormMetaDataBridge
import com.oblanor.oblanor_android_sdk.ui.states.FormState

internal suspend fun collectFormState(formStateListener: (FormState) -> Unit) {
    FormMetaDataBridge.formStateSharedFlow.collect(FormStateCollector(formStateListener))
}
