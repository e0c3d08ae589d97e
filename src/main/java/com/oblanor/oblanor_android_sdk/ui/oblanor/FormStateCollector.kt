/*
 * Forwards every FormState it receives to the listener unchanged, logging the state's class simple
 * name first.
 */
package com.oblanor.oblanor_android_sdk.ui.oblanor

import com.oblanor.oblanor_android_sdk.core.ex.logging
import com.oblanor.oblanor_android_sdk.ui.states.FormState

import kotlinx.coroutines.flow.FlowCollector

internal class FormStateCollector(private val formStateListener: (FormState) -> Unit): FlowCollector<FormState> {
    override suspend fun emit(value: FormState) {
        logging(
            "Oblanor.kt",
            "Form state is: ${value::class.java.simpleName}"
        )
        formStateListener(value)
    }
}
