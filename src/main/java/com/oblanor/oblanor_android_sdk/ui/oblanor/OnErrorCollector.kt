package com.oblanor.oblanor_android_sdk.ui.oblanor

import com.oblanor.oblanor_android_sdk.ui.states.FormState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Class object implementation of [FlowCollector] for reacting
 * to errors from the Oblanor Form
 */
internal class OnErrorCollector(
    private val onError: (FormState.Error) -> Unit
) : FlowCollector<FormState> {

    /**
     * Other states are ignored; onError runs in the collecting coroutine, so a slow handler delays
     * later emissions.
     */
    override suspend fun emit(value: FormState) {
        if (value is FormState.Error) {
            onError(value)
        }
    }
}
