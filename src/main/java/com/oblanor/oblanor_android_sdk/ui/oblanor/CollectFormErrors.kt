package com.oblanor.oblanor_android_sdk.ui.oblanor

import com.oblanor.oblanor_android_sdk.ui.stateprovider.FormMetaDataBridge
import com.oblanor.oblanor_android_sdk.ui.states.FormState

/**
 * Collects the SharedFlow from the Oblanor Form to react to possible errors.
 *
 * [OnErrorCollector] instance is used to collect the shared flow.
 */
internal suspend fun collectFormErrors(onError: (FormState.Error) -> Unit) {
    // Collecting a shared flow never completes, so this suspends until the calling coroutine is
    // cancelled.
    FormMetaDataBridge.formStateSharedFlow.collect(OnErrorCollector(onError))
}
