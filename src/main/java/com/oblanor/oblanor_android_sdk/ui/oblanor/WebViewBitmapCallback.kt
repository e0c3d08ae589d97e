/*
 * Acts as a function from Bitmap to Unit: given a screenshot, it creates a WebViewFragment with
 * that bitmap and shows it through the Oblanor's bottom-dialog launcher. Both actions it hands to
 * the fragment end the same way: they cancel Oblanor.collectingJob and set isFormOpen and
 * isFormRequested to false. The cancel action differs only when it receives an error. It then
 * launches on Oblanor.coroutineScope, publishes a FormState.Error carrying the message, and only
 * after that does the same cleanup.
 */
package com.oblanor.oblanor_android_sdk.ui.oblanor

import android.graphics.Bitmap
import androidx.appcompat.app.AppCompatActivity
import com.oblanor.oblanor_android_sdk.core.ex.showBottomDialogFragment
import com.oblanor.oblanor_android_sdk.ui.dialog.fragments.WebViewFragment
import com.oblanor.oblanor_android_sdk.ui.stateprovider.FormMetaDataBridge
import com.oblanor.oblanor_android_sdk.ui.states.FormState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class WebViewBitmapCallback(
    private val formKey: String,
    private val eventName: String,
    private val oblanor: Oblanor,
    private val activity: AppCompatActivity
) : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {
        // A new scope on Oblanor.main is made on each call and is never cancelled here. The
        // fragment is created and shown from inside it.
        with(CoroutineScope(Oblanor.main)) {
            launch {
                val fragment = WebViewFragment.create(
                    formKey = formKey,
                    screenShotBitmap = bitmap,
                    eventName = eventName,
                    closedAction = WebViewFragment.Action { _, _, _, _ ->
                        Oblanor.collectingJob?.cancel()
                        oblanor.isFormOpen = false
                        oblanor.isFormRequested = false
                    },
                    cancelAction = WebViewFragment.Action { _, _, _, error ->
                        error?.let {
                            // With an error, the reset runs later inside this coroutine, after the
                            // error state is set. Without one, it runs at once on the calling
                            // thread.
                            Oblanor.coroutineScope.launch {
                                FormMetaDataBridge.setFormState(
                                    FormState.Error(
                                        error.message.toString(),
                                        true
                                    )
                                )
                                Oblanor.collectingJob?.cancel()
                                oblanor.isFormOpen = false
                                oblanor.isFormRequested = false
                            }
                        } ?: run {
                            Oblanor.collectingJob?.cancel()
                            oblanor.isFormOpen = false
                            oblanor.isFormRequested = false
                        }
                    }
                ).showBottomDialogFragment(
                    launcher = oblanor.bottomDialogFragmentLauncher,
                    activity = activity
                )
            }
        }
    }
}
