/*
 * Opens the form dialog once a Bitmap arrives: it builds a WebViewFragment for the form key and
 * event name and launches it through the oblanor bottom-dialog launcher on the given activity.
 * Cancelling is handled by WebViewCancelHandler. The completion action resets the oblanor open and
 * requested flags, then ends the shared Oblanor.collectingJob, first emitting a retryable
 * FormState.Error when the fragment reports an error.
 */
package com.oblanor.oblanor_android_sdk.ui.oblanor

import android.graphics.Bitmap
import androidx.fragment.app.FragmentActivity
import com.oblanor.oblanor_android_sdk.core.ex.showBottomDialogFragment
import com.oblanor.oblanor_android_sdk.ui.dialog.fragments.WebViewFragment
import com.oblanor.oblanor_android_sdk.ui.stateprovider.FormMetaDataBridge
import com.oblanor.oblanor_android_sdk.ui.states.FormState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class WebViewFormBitmapHandler(
    private val formKey: String,
    private val eventName: String,
    private val oblanor: Oblanor,
    private val activity: FragmentActivity,
) : (Bitmap) -> Unit {

    override fun invoke(bitmap: Bitmap) {
        // The dialog is shown on Oblanor.main, so invoke returns before the fragment appears.
        CoroutineScope(Oblanor.main).launch {
            showBottomDialogFragment(
                WebViewFragment.create(
                    formKey,
                    bitmap,
                    eventName,
                    WebViewFragment.Action(WebViewCancelHandler(oblanor)),
                    WebViewFragment.Action { _, feedbackPostModel, metricsModel, error ->
                        oblanor.isFormOpen = false
                        // Both flags are cleared before the error check, so they reset whether the
                        // form finished normally or with an error.
                        oblanor.isFormRequested = false
                        // On error, report it before stopping collection; otherwise stop collection right away
                        error?.let {
                            Oblanor.coroutineScope.launch {
                                FormMetaDataBridge.setFormState(
                                    FormState.Error(
                                        it.message.toString(),
                                        canRetry = true
                                    )
                                )
                                // Cancelling inside the same launch orders the steps: the error
                                // state is emitted before collection stops.
                                Oblanor.collectingJob?.cancel()
                            }
                        } ?: Oblanor.collectingJob?.cancel()
                    },
                ),
                oblanor.bottomDialogFragmentLauncher,
                activity
            )
        }
    }
}
