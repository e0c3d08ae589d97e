/*
 * Shows the main feedback form as a bottom dialog for an Oblanor instance and wires up what
 * happens when it ends. Each call generates two fresh random strings and passes them to
 * MainFormDialogFragment.create as feedbackID and customerID. The closedAction is a
 * FormClosedHandler that holds this Oblanor and the metrics poster. The cancelAction is an inline
 * lambda that clears the instance flags and then does its work inside a launch on
 * Oblanor.coroutineScope.
 */
package com.oblanor.oblanor_android_sdk.ui.oblanor

import android.graphics.Bitmap
import androidx.fragment.app.FragmentActivity
import app.survey.DeviceInfo
import com.oblanor.oblanor_android_sdk.core.ex.showBottomDialogFragment
import com.oblanor.oblanor_android_sdk.domain.definitions.FormNomenclatureStandardization
import com.oblanor.oblanor_android_sdk.domain.model.Theme
import com.oblanor.oblanor_android_sdk.domain.usecases.postmetrics.PostMetrics
import com.oblanor.oblanor_android_sdk.ui.dialog.fragments.MainFormDialogFragment
import com.oblanor.oblanor_android_sdk.ui.stateprovider.FormMetaDataBridge
import com.oblanor.oblanor_android_sdk.ui.states.FormState
import kotlinx.coroutines.launch

internal fun Oblanor.showFormFragment(
    formKey: String,
    eventName: String,
    bitmap: Bitmap?,
    formData: List<FormNomenclatureStandardization.FormDataStructure>,
    theme: Theme,
    formParameters: FormNomenclatureStandardization.FormParameters?,
    currentFragment: FragmentActivity,
    postMetrics: PostMetrics
) {
    // Called with 10 for the feedbackID and with 20 for the customerID, so every showing of the
    // form gets new values.
    val instanceId = DeviceInfo.randomAlphanumeric(10)
    val nonce = DeviceInfo.randomAlphanumeric(20)
    val onFormCanceled = MainFormDialogFragment.Action(
        FormClosedHandler(
            oblanor = this,
            postMetrics = postMetrics
        )
    )
    val onSubmit = MainFormDialogFragment.Action { _, _, model, error ->
        isFormOpen = false
        isFormRequested = false

        // An error goes to handleFormError along with the metrics model. Otherwise the form state is
        // set, collection stops, and metrics are posted only when a model exists.
        error?.let {
            Oblanor.coroutineScope.launch {
                handleFormError(
                    exception = error,
                    metricsData = model,
                    postMetrics = postMetrics
                )
            }
        } ?: Oblanor.coroutineScope.launch {
            FormMetaDataBridge.setFormState(FormState.FormCanceled)
            Oblanor.collectingJob?.cancel()
            model?.let { postMetrics(it) }
        }
    }
    // The language is read once, when the form is shown, and later changes do not reach an open
    // dialog.
    val locale = language
    // onSubmit is passed as cancelAction and onFormCanceled as closedAction. The dialog is shown
    // through the instance's bottomDialogFragmentLauncher on the given activity.
    MainFormDialogFragment.create(
        formKey = formKey,
        eventName = eventName,
        feedbackID = instanceId,
        customerID = nonce,
        language = locale,
        formData = formData,
        theme = theme,
        formParameters = formParameters,
        cancelAction = onSubmit,
        closedAction = onFormCanceled,
        defaultScreenShot = bitmap
    ).showBottomDialogFragment(
        launcher = bottomDialogFragmentLauncher,
        activity = currentFragment
    )
}
