/*
 * Turns each deployment-rules response state into a FormState callback and, on success, into a
 * shown form. emit branches on the state. On Success with a usable event and key, it runs
 * thisRun.showEventLogic and hands the result to handleShowFormEvent. That method then reports why
 * nothing is shown, loads local form data and opens a fragment, or opens a web view. The code
 * shares state through Oblanor.deploymentKey, Oblanor.collectingJob, and the isFormOpen and
 * isLaunched flags on thisRun, which are set once a form opens.
 */
package com.oblanor.oblanor_android_sdk.ui.oblanor

import com.oblanor.oblanor_android_sdk.core.ex.logging
import com.oblanor.oblanor_android_sdk.domain.events.FormData
import com.oblanor.oblanor_android_sdk.domain.events.Reason
import com.oblanor.oblanor_android_sdk.domain.events.ShowFormEvent
import com.oblanor.oblanor_android_sdk.domain.usecases.getdata.GetFormDataFromLocalDatabase
import com.oblanor.oblanor_android_sdk.ui.states.DeploymentRulesHttpResponseState
import com.oblanor.oblanor_android_sdk.ui.states.FormState

import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles each deployment-rules response state for one event request. Every final outcome other
 * than opening a form cancels Oblanor.collectingJob, so collection stops after one decision.
 */
internal class DeploymentRulesCollector(
    private val formStateListener: (FormState) -> Unit,
    private val thisRun: Oblanor,
    private val eventName: String,
    private val ignoreProactiveRules: Boolean
) : FlowCollector<DeploymentRulesHttpResponseState> {

    override suspend fun emit(value: DeploymentRulesHttpResponseState) {
        logging("Oblanor.kt", "Get deployment rules response state is ${value::class.java.simpleName}")
        when (val state = value) {
            is DeploymentRulesHttpResponseState.Error -> {
                logging("Oblanor.kt", "Error during the Http call: ${state.message}")
                this@DeploymentRulesCollector.formStateListener(FormState.Error(state.message, true))
                // Cancelling the shared collecting job stops further states from being handled for
                // this request.
                Oblanor.collectingJob?.cancel()
            }

            DeploymentRulesHttpResponseState.Loading -> {
                // Loading is forwarded only when thisRun.isFormRequested is set; otherwise the
                // state is dropped with no callback.
                if (thisRun.isFormRequested) {
                    formStateListener(FormState.Loading(true))
                }
            }

            DeploymentRulesHttpResponseState.Success -> {
                val deploymentKey: String? = Oblanor.deploymentKey.value

                // All four checks must pass; for example, an empty eventName, a null or empty key,
                // or an already open form leads to the else branch, which ends collection.
                if (eventName.isNotEmpty() && !deploymentKey.isNullOrEmpty()
                    && !thisRun.isFormOpen && !thisRun.isLaunched
                ) {
                    // Launch the show event logic
                    this@DeploymentRulesCollector.formStateListener(FormState.Loading(true))
                    logging("Oblanor.kt", "Starting show event logic... event name: $eventName...")

                    // showEventLogic must be set on thisRun before a Success arrives, because the
                    // !! throws NullPointerException when it is null.
                    val showFormEvent = thisRun.showEventLogic!!.invoke(eventName, ignoreProactiveRules, thisRun.doRefresh)
                    handleShowFormEvent(showFormEvent)
                    // Loading(false) comes after whatever state handleShowFormEvent reported,
                    // because that call finishes before this line runs.
                    formStateListener(FormState.Loading(false))

                } else {
                    logging("Oblanor.kt", "One of the following expressions is false: is eventName not empty = ${eventName.isNotEmpty()}, is deployment key not empty = ${!deploymentKey.isNullOrEmpty()}, is form not open already = ${!thisRun.isFormOpen}, is form launched = ${!thisRun.isLaunched}")

                    formStateListener(FormState.Loading(false))
                    Oblanor.collectingJob?.cancel()
                }
            }
        }
    }

    private suspend fun handleShowFormEvent(showFormEvent: ShowFormEvent) {
        when (showFormEvent) {
            is ShowFormEvent.DoNotShow -> {
                // The three fixed reasons are passed on unchanged as HasNotBeenShown. Only
                // ErrorWhileFetchingForm becomes an Error, and a null exception message turns into
                // the text "null" through toString().
                when (val reason = showFormEvent.reason) {
                    Reason.DoesNotMatchesProactiveRules -> {
                        formStateListener(FormState.HasNotBeenShown(showFormEvent.reason))
                    }

                    Reason.EventDoesNotExist -> {
                        formStateListener(FormState.HasNotBeenShown(showFormEvent.reason))
                    }

                    Reason.FormDoesNotExist -> {
                        formStateListener(FormState.HasNotBeenShown(showFormEvent.reason))
                    }

                    is Reason.ErrorWhileFetchingForm -> {
                        formStateListener(FormState.Error(reason.exception.message.toString(), true))
                    }
                }
                // Every DoNotShow outcome, whatever the reason, ends collection here.
                Oblanor.collectingJob?.cancel()
            }

            is ShowFormEvent.ShowFormFragment -> {
                // The form content is looked up by the form key in the language currently set on
                // thisRun.
                val getFormDataFromLocalDatabase = GetFormDataFromLocalDatabase()
                when (val formData = getFormDataFromLocalDatabase.invoke(
                    showFormEvent.formKey,
                    thisRun.language
                )) {
                    is FormData.Error -> {
                        formStateListener(FormState.Error(formData.exception.message.toString(), true))
                        Oblanor.collectingJob?.cancel()
                    }

                    is FormData.Success -> {
                        // Show the form dialog
                        thisRun.showFormFragment(
                            eventName,
                            showFormEvent.formKey,
                            (formData).data,
                            (formData).theme,
                            (formData).formParameters
                        )
                        logging("Oblanor.kt", "Form dialog fragment is opened.")
                        formStateListener(FormState.FormOpened)

                        // Setting both flags makes later Success states fail the check in emit, so
                        // the same form is not opened a second time.
                        thisRun.isFormOpen = true
                        thisRun.isLaunched = true
                    }
                }
            }

            is ShowFormEvent.ShowFormWebView -> {
                // An empty key ends collection with an error before any web view is requested, and
                // it leaves both flags unset.
                if(showFormEvent.formKey.isEmpty()) {
                    formStateListener(FormState.Error("Form key is empty, unable to load the webview.", true))
                    Oblanor.collectingJob?.cancel()
                    return
                }
                // Call to show the webview
                logging("Oblanor.kt", "Form dialog web view is opened.")

                thisRun.showWebViewForm(eventName, showFormEvent.formKey)

                // Unlike the fragment branch, this path sends no FormOpened state; it only marks
                // the form as open and launched.
                thisRun.isFormOpen = true
                thisRun.isLaunched = true
            }
        }
    }
}
