/*
 * Ties one event name to the deployment-rule responses while the activity is at least STARTED, by
 * launching two collectors. The first collector reacts to each response state from the companion's
 * rule getter. On Success, and only if no form is open or launched yet, it asks showEventLogic
 * whether to show a native form fragment, a web view form, or nothing. The fragment path first
 * loads the form's data from the local database. Errors and refusals cancel the companion's
 * collectingJob. The second collector only logs form state changes. repeatOnLifecycle cancels both
 * collectors when the activity drops below STARTED and starts them again when it returns.
 */
package com.oblanor.oblanor_android_sdk.ui.oblanor

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.oblanor.oblanor_android_sdk.core.ex.logging
import com.oblanor.oblanor_android_sdk.domain.events.FormData
import com.oblanor.oblanor_android_sdk.domain.events.ShowFormEvent
import com.oblanor.oblanor_android_sdk.domain.usecases.getdata.GetFormDataFromLocalDatabase
import com.oblanor.oblanor_android_sdk.ui.states.DeploymentRulesHttpResponseState
import com.oblanor.oblanor_android_sdk.ui.states.FormState
import com.oblanor.oblanor_android_sdk.ui.stateprovider.FormMetaDataBridge
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * While the activity is started, waits for the deployment rules response and opens the
 * matching form for the event, and logs the form state changes.
 */
internal class EventObserver(
    private val activity: FragmentActivity,
    private val eventName: String,
    private val alias: Oblanor,
    private val ignoreProactiveRules: Boolean
) {
    /**
     * Suspends until the activity is destroyed, because repeatOnLifecycle only returns at that
     * point.
     */
    suspend operator fun invoke() {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Launched as a child so that it runs alongside the form state collector below instead
            // of blocking it.
            launch(Oblanor.Companion.main) {
                Oblanor.Companion.getRulesDeploymentOnTimeInterval.responseStateFlow.collect(
                    object : FlowCollector<DeploymentRulesHttpResponseState> {
                        override suspend fun emit(value: DeploymentRulesHttpResponseState) {
                            logging(
                                "Oblanor.kt",
                                "Get deployment rules response state is ${value::class.java.simpleName}"
                            )
                            when (value) {
                                is DeploymentRulesHttpResponseState.Error -> {
                                    logging(
                                        "Oblanor.kt",
                                        "Error during the Http call: ${value.message}"
                                    )
                                    // The safe call means nothing happens if the companion holds
                                    // no collectingJob.
                                    Oblanor.Companion.collectingJob?.cancel()
                                }

                                // A Loading state is ignored, and the collector waits for the next
                                // emission.
                                DeploymentRulesHttpResponseState.Loading -> {}
                                DeploymentRulesHttpResponseState.Success -> {
                                    // All four conditions must hold. For example, once a form has
                                    // been shown, isLaunched is true, so every later Success goes
                                    // to the else branch and cancels collectingJob instead of
                                    // opening a second form.
                                    if (eventName.isNotEmpty() &&
                                        !Oblanor.Companion.deploymentKey.value.isNullOrEmpty() && !alias.isFormOpen && !alias.isLaunched
                                    ) {
                                        logging(
                                            "Oblanor.kt",
                                            "Starting show event logic... event name: $eventName..."
                                        )
                                        // showEventLogic must be assigned before a Success
                                        // arrives, because the !! throws if it is null. Its result
                                        // picks one of three branches.
                                        when (val eventState =
                                            alias.showEventLogic!!(eventName, ignoreProactiveRules, alias.doRefresh)) {
                                            is ShowFormEvent.DoNotShow -> {
                                                Oblanor.Companion.collectingJob?.cancel()
                                            }

                                            is ShowFormEvent.ShowFormFragment -> {
                                                // The form is looked up by the key chosen by
                                                // showEventLogic together with the instance's
                                                // language.
                                                val formData =
                                                    GetFormDataFromLocalDatabase()(
                                                        eventState.formKey,
                                                        alias.language
                                                    )
                                                when (formData) {
                                                    is FormData.Error -> {
                                                        // When no local data is found, no form is shown and
                                                        // both flags are left unchanged, so a later Success
                                                        // can try again.
                                                        Oblanor.Companion.collectingJob?.cancel()
                                                    }

                                                    is FormData.Success -> {
                                                        alias.showFormFragment(
                                                            eventName,
                                                            eventState.formKey,
                                                            formData.data,
                                                            formData.theme,
                                                            formData.formParameters
                                                        )
                                                        logging(
                                                            "Oblanor.kt",
                                                            "Form dialog fragment is opened."
                                                        )
                                                        // The flags are set only after the form is shown.
                                                        // They make the guard above reject every following
                                                        // Success for this instance.
                                                        alias.isFormOpen = true
                                                        alias.isLaunched = true
                                                    }
                                                }
                                            }

                                            is ShowFormEvent.ShowFormWebView -> {
                                                logging(
                                                    "Oblanor.kt",
                                                    "Form dialog web view is opened."
                                                )
                                                alias.showWebViewForm(
                                                    eventName,
                                                    eventState.formKey
                                                )
                                                // The web view path skips the local database lookup
                                                // and passes only the event name and the form key.
                                                alias.isFormOpen = true
                                                alias.isLaunched = true
                                            }
                                        }
                                    } else {
                                        logging(
                                            "Oblanor.kt",
                                            "One of the following expressions is false: is eventName not empty = ${
                                                eventName.isNotEmpty()
                                            }, is deployment key not empty = ${!Oblanor.Companion.deploymentKey.value.isNullOrEmpty()}, is form not open already = ${!alias.isFormOpen}, is form launched = ${!alias.isLaunched}"
                                        )
                                        // Reached whenever any guard condition fails. The log
                                        // above records each condition's value to help find which
                                        // one failed.
                                        Oblanor.Companion.collectingJob?.cancel()
                                    }
                                }
                            }
                        }
                    }
                )
            }

            // This collector only logs the class name of each form state. It does not change any
            // flags.
            val formStateJob = launch(Oblanor.Companion.main) {
                FormMetaDataBridge.formStateSharedFlow.collect(
                    object : FlowCollector<FormState> {
                        override suspend fun emit(value: FormState) {
                            logging(
                                "Oblanor.kt",
                                "Form state is: ${value::class.java.simpleName}"
                            )
                        }
                    }
                )
            }

            // Stored in the companion so that code outside this class can cancel it. It is
            // replaced each time the block restarts after the activity returns to STARTED.
            Oblanor.Companion.collectFormStateJob = formStateJob
        }
    }
}
