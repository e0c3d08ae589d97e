/*
 * Forwards the SDK's state to one FormState callback while the host activity is at least started.
 * One coroutine reacts to the deployment-rules response flow with loading, error or show
 * decisions. On success it runs the show-event logic, then handleShowFormEvent turns the resulting
 * ShowFormEvent into a form fragment, a web view or a reported reason. A second coroutine passes
 * each state from FormMetaDataBridge to the same listener. The collector reads and sets the
 * isFormOpen and isLaunched flags on the given Oblanor, and cancels Oblanor.collectingJob on its
 * error and not-shown paths.
 */
package com.oblanor.oblanor_android_sdk.ui.oblanor

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.oblanor.oblanor_android_sdk.core.ex.logging
import com.oblanor.oblanor_android_sdk.domain.events.FormData
import com.oblanor.oblanor_android_sdk.domain.events.Reason
import com.oblanor.oblanor_android_sdk.domain.events.ShowFormEvent
import com.oblanor.oblanor_android_sdk.domain.usecases.getdata.GetFormDataFromLocalDatabase
import com.oblanor.oblanor_android_sdk.ui.stateprovider.FormMetaDataBridge
import com.oblanor.oblanor_android_sdk.ui.states.DeploymentRulesHttpResponseState
import com.oblanor.oblanor_android_sdk.ui.states.FormState
import kotlinx.coroutines.launch

/**
 * formStateListener receives every state produced here. eventName and ignoreProactiveRules are
 * handed unchanged to showEventLogic.
 */
internal class OblanorEventCollector(
    private val activity: AppCompatActivity,
    private val formStateListener: ((FormState) -> Unit),
    private val oblanor: Oblanor,
    private val eventName: String,
    private val ignoreProactiveRules: Boolean
) {

    suspend fun collect() {
        // repeatOnLifecycle suspends collect() until the activity is destroyed. It runs this block
        // each time the activity reaches STARTED and cancels it when the activity drops below
        // that, so both child coroutines are relaunched on every return to STARTED.
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch(Oblanor.main) {
                // Emissions are handled one at a time in order, and the when covers the Error,
                // Loading and Success response states.
                Oblanor.getRulesDeploymentOnTimeInterval.responseStateFlow.collect { response ->
                    logging(TAG, "Get deployment rules response state is ${response.javaClass.simpleName}")
                    when (response) {
                        is DeploymentRulesHttpResponseState.Error -> {
                            // Loading(false) is sent before the Error, so the listener can end its
                            // progress display before it shows the retryable error.
                            logging(TAG, "Error during the Http call: ${response.message}")
                            // First stop the loading...
                            formStateListener(FormState.Loading(false))
                            // Then show the error
                            formStateListener(
                                FormState.Error(
                                    message = response.message,
                                    canRetry = true
                                )
                            )
                            // Finally cancel the job
                            Oblanor.collectingJob?.cancel()
                        }
                        DeploymentRulesHttpResponseState.Loading -> {
                            // Only show the loading state when a form has been requested
                            if (!oblanor.isFormRequested) return@collect // stop executing.
                            // return@collect only skips the handling of this one emission.
                            // Collection goes on, so a later Success is still handled even when no
                            // form was requested.
                            formStateListener(FormState.Loading(true))
                        }
                        DeploymentRulesHttpResponseState.Success -> {
                            // All four conditions must hold. Once a form has been shown,
                            // isFormOpen and isLaunched are both true, so while they stay true a
                            // further Success takes the else branch: it sends Loading(false) and
                            // cancels the job instead of opening a second form.
                            if (eventName.isNotEmpty() && Oblanor.deploymentKey.value.isNullOrEmpty().not()
                                && !oblanor.isFormOpen && !oblanor.isLaunched
                            ) {
                                // First set the form as loading...
                                formStateListener(FormState.Loading(true))
                                // The final Loading(false) is sent only after handleShowFormEvent
                                // returns, so it follows FormOpened, Error or HasNotBeenShown.
                                logging(TAG, "Starting show event logic... event name: $eventName...")
                                // Then start the show event logic
                                val res = oblanor.showEventLogic!!(
                                    eventName,
                                    ignoreProactiveRules,
                                    oblanor.doRefresh
                                )
                                // Then handle the form event
                                handleShowFormEvent(res)
                                // Finally set the loading to false
                                formStateListener(FormState.Loading(false))
                            } else {
                                // Each value is logged so the failing condition can be found. The
                                // last two are negated, so true means the form is not open and not
                                // launched.
                                logging(
                                    TAG,
                                    "One of the following expressions is false: " +
                                            "is eventName not empty = ${eventName.isNotEmpty()}, " +
                                            "is deployment key not empty = ${Oblanor.deploymentKey.value.isNullOrEmpty().not()}, " +
                                            "is form not open already = ${oblanor.isFormOpen.not()}, " +
                                            "is form launched = ${oblanor.isLaunched.not()}"
                                )
                                // Set loading to false
                                formStateListener(FormState.Loading(false))
                                // Cancel the job
                                Oblanor.collectingJob?.cancel()
                            }
                        }
                    }
                }
            }

            // Start collecting the state of the form
            Oblanor.collectFormStateJob = launch(Oblanor.main) {
                // This job is stored in Oblanor.collectFormStateJob. It starts right after the
                // first coroutine without waiting for it, and both run at the same time on
                // Oblanor.main.
                FormMetaDataBridge.formStateSharedFlow.collect { state ->
                    logging(TAG, "Form state is: ${state.javaClass.simpleName}")
                    formStateListener(state)
                }
            }
        }
    }

    /**
     * Maps the show-event result to listener states and, on the paths that show a form, marks the
     * form as open and launched.
     */
    private suspend fun handleShowFormEvent(event: ShowFormEvent) {
        when (event) {
            is ShowFormEvent.DoNotShow -> {
                // Three reasons are passed on as HasNotBeenShown with the reason unchanged.
                // ErrorWhileFetchingForm becomes a retryable Error instead.
                when (val reason = event.reason) {
                    Reason.DoesNotMatchesProactiveRules -> {
                        formStateListener(FormState.HasNotBeenShown(event.reason))
                    }
                    is Reason.ErrorWhileFetchingForm -> {
                        // If the exception has a null message, toString() yields the text "null"
                        // as the error message.
                        formStateListener(
                            FormState.Error(
                                message = reason.exception.message.toString(),
                                canRetry = true
                            )
                        )
                    }
                    Reason.EventDoesNotExist -> {
                        formStateListener(FormState.HasNotBeenShown(event.reason))
                    }
                    Reason.FormDoesNotExist -> {
                        formStateListener(FormState.HasNotBeenShown(event.reason))
                    }
                }
                // This cancel runs after every DoNotShow reason, including the error case.
                Oblanor.collectingJob?.cancel()
            }
            is ShowFormEvent.ShowFormFragment -> {
                // Fetch the form
                val formData = GetFormDataFromLocalDatabase().invoke(
                    event.formKey,
                    oblanor.language
                )
                // The form is looked up by event.formKey in oblanor.language. Only a Success
                // result opens the fragment.
                when (formData) {
                    is FormData.Error -> {
                        // Report the error
                        formStateListener(
                            FormState.Error(
                                message = formData.exception.message.toString(),
                                canRetry = true
                            )
                        )
                        // A failed lookup ends the request here, so no flags are set and the form
                        // can be requested again.
                        Oblanor.collectingJob?.cancel()
                    }
                    is FormData.Success -> {
                        // call the show form fragment method
                        oblanor.showFormFragment(
                            eventName,
                            event.formKey,
                            formData.data,
                            formData.theme,
                            formData.formParameters
                        )
                        logging(TAG, "Form dialog fragment is opened.")
                        // FormOpened is sent before the flags are set. Both flags then stop later
                        // Success emissions from opening the form again.
                        formStateListener(FormState.FormOpened)
                        oblanor.isFormOpen = true
                        oblanor.isLaunched = true
                    }
                }
            }
            is ShowFormEvent.ShowFormWebView -> {
                // If the form key is empty, then send an error
                if (event.formKey.isEmpty()) {
                    // Report the error
                    formStateListener(
                        FormState.Error(
                            message = "Form key is empty, unable to load the webview.",
                            canRetry = true
                        )
                    )
                    // Close the job
                    Oblanor.collectingJob?.cancel()
                } else {
                    // call the show form webview method
                    logging(TAG, "Form dialog web view is opened.")
                    // The empty-key check above guards this call. Unlike the fragment path, this
                    // path emits no FormOpened state, but it sets the same two flags.
                    oblanor.showWebViewForm(eventName, event.formKey)
                    oblanor.isFormOpen = true
                    oblanor.isLaunched = true
                }
            }
        }
    }

    companion object {
        /**
         * This TAG labels every logging call in this class.
         */
        const val TAG = "Oblanor.kt"
    }

}
