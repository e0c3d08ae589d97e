/*
 * Waits, while the activity is at least started, for the deployment rules response and then
 * decides whether to show a form for one event. The instance's flags and showEventLogic callback
 * choose between doing nothing, opening a native form fragment filled with data from the local
 * database, or opening a web view form. Shared state lives on the Oblanor companion: the rules
 * response flow, the deployment key and collectingJob, which is cancelled on errors, refusals or
 * failed preconditions. A second coroutine only logs each form state the bridge emits.
 */
package com.oblanor.oblanor_android_sdk.ui.oblanor

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.oblanor.oblanor_android_sdk.core.ex.logging
import com.oblanor.oblanor_android_sdk.domain.events.FormData
import com.oblanor.oblanor_android_sdk.domain.events.ShowFormEvent
import com.oblanor.oblanor_android_sdk.domain.usecases.getdata.GetFormDataFromLocalDatabase
import com.oblanor.oblanor_android_sdk.ui.states.DeploymentRulesHttpResponseState
import com.oblanor.oblanor_android_sdk.ui.stateprovider.FormMetaDataBridge
import kotlinx.coroutines.launch

/**
 * Holds one event's name and whether proactive rules are skipped, so each event request needs its
 * own instance.
 */
internal class EventLifecycleBlock(
    private val activity: AppCompatActivity,
    private val eventName: String,
    private val oblanor: Oblanor,
    private val ignoreProactiveRules: Boolean
) {

    suspend fun invoke() {
        // repeatOnLifecycle suspends invoke until the activity is destroyed. Each time the
        // activity reaches STARTED both collectors are launched again, and they are cancelled when
        // it stops.
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch(Oblanor.main) {

                // Only Success and Error states act. Any other state falls to the empty else
                // branch, so the collector keeps waiting.
                Oblanor.getRulesDeploymentOnTimeInterval.responseStateFlow.collect { state ->
                    logging(
                        "Oblanor.kt",
                        text = "Get deployment rules response state is ${state::class.java.simpleName}"
                    )

                    when (state) {
                        is DeploymentRulesHttpResponseState.Success -> {
                            val mDeploymentKey = Oblanor.deploymentKey.value

                            // The isFormOpen and isLaunched checks stop a second form from opening
                            // when a later Success arrives or the block restarts. Both flags
                            // become true only after a form is shown.
                            if (eventName.isNotEmpty() && mDeploymentKey?.isNotEmpty() == true &&
                                !oblanor.isFormOpen && !oblanor.isLaunched
                            ) {
                                logging("Oblanor.kt", text = "Starting show event logic... event name: $eventName...")

                                // showEventLogic is a nullable function property, so the !! throws
                                // if it is unset. No flag has changed by that point.
                                val formParameters = oblanor.showEventLogic!!(
                                    eventName = eventName,
                                    ignoreProactiveRules = ignoreProactiveRules,
                                    doRefresh = oblanor.doRefresh
                                )

                                when (formParameters) {
                                    is ShowFormEvent.DoNotShow -> {
                                        Oblanor.collectingJob?.cancel()
                                        // return@collect ends only the handling of this state, not
                                        // the collection itself.
                                        return@collect
                                    }

                                    is ShowFormEvent.ShowFormFragment -> {
                                        // Looks up the stored form by the key chosen above and the
                                        // instance's current language.
                                        val formDataEvent =
                                            GetFormDataFromLocalDatabase().invoke(
                                                formKey = formParameters.formKey,
                                                languageVariable = oblanor.language
                                            )

                                        when (formDataEvent) {
                                            is FormData.Error -> {
                                                // No form is shown here, so isFormOpen and
                                                // isLaunched stay false.
                                                Oblanor.collectingJob?.cancel()
                                            }

                                            is FormData.Success -> {
                                                oblanor.showFormFragment(
                                                    eventName = eventName,
                                                    formKey = formParameters.formKey,
                                                    formData = formDataEvent.data,
                                                    theme = formDataEvent.theme,
                                                    formParameters = formDataEvent.formParameters
                                                )

                                                logging("Oblanor.kt", text = "Form dialog fragment is opened.")
                                                // The flags are set after showFormFragment returns.
                                                // If that call throws, they stay false.
                                                oblanor.isFormOpen = true
                                                oblanor.isLaunched = true
                                            }
                                        }
                                    }

                                    is ShowFormEvent.ShowFormWebView -> {
                                        logging("Oblanor.kt", text = "Form dialog web view is opened.")

                                        oblanor.showWebViewForm(
                                            eventName = eventName,
                                            formKey = formParameters.formKey
                                        )

                                        // This branch marks the instance in the same way as the
                                        // fragment branch, so the guard above treats both kinds of
                                        // form alike.
                                        oblanor.isFormOpen = true
                                        oblanor.isLaunched = true
                                    }
                                }
                            } else {
                                logging("Oblanor.kt", text = "One of the following expressions is false: is eventName not empty = ${eventName.isNotEmpty()}, is deployment key not empty = ${!Oblanor.deploymentKey.value.isNullOrEmpty()}, is form not open already = ${!oblanor.isFormOpen}, is form launched = ${!oblanor.isLaunched}")
                                // This branch is reached, for example, when the event name is
                                // empty or a form is already open.
                                Oblanor.collectingJob?.cancel()
                            }
                        }

                        is DeploymentRulesHttpResponseState.Error -> {
                            logging("Oblanor.kt", text = "Error during the Http call: ${state.message}")
                            // The response state keeps the error text, so it is logged before
                            // collection is cancelled.
                            Oblanor.collectingJob?.cancel()
                        }

                        else -> {
                            // do nothing
                        }
                    }
                }
            }

            // The job is stored on the companion so other code can cancel it. It is replaced each
            // time the block restarts on STARTED.
            Oblanor.collectFormStateJob = launch(Oblanor.main) {
                FormMetaDataBridge.formStateSharedFlow.collect { state ->
                    logging("Oblanor.kt", text = "Form state is: ${state::class.java.simpleName}")
                }
            }
        }
    }
}
