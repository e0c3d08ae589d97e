/*
 * Builds the main form dialog from the stored form, theme and bitmap inputs and shows it as a
 * bottom sheet on the given activity. It wires in FormResultHandler for the error-or-cancel
 * outcome and FormClosedHandler for a close, and both use the same PostMetrics instance.
 */
package com.oblanor.oblanor_android_sdk.ui.oblanor

import com.oblanor.oblanor_android_sdk.core.ex.showBottomDialogFragment
import com.oblanor.oblanor_android_sdk.domain.definitions.FormNomenclatureStandardization
import com.oblanor.oblanor_android_sdk.domain.usecases.postmetrics.PostMetrics
import com.oblanor.oblanor_android_sdk.ui.dialog.fragments.MainFormDialogFragment

import app.survey.DeviceInfo

import kotlinx.coroutines.CoroutineScope

// Helper to launch dialog
internal class FormDialogLauncher(
    private val oblanor: Oblanor,
    private val formKey: String,
    private val eventName: String,
    private val bitmap: android.graphics.Bitmap,
    private val formData: List<FormNomenclatureStandardization.FormDataStructure>,
    private val theme: com.oblanor.oblanor_android_sdk.domain.model.Theme,
    private val formParameters: FormNomenclatureStandardization.FormParameters,
    private val activity: androidx.appcompat.app.AppCompatActivity,
    private val postMetrics: PostMetrics
) {
    /**
     * Builds the main form dialog and shows it on the given activity through the oblanor
     * bottom-sheet launcher.
     */
    fun launch(scope: CoroutineScope) {
        // Each launch makes fresh random strings of 10 and 20 characters, so repeated launches get
        // different values. The given scope reaches only the result handler, and the language is
        // read from oblanor when launch runs.
        showBottomDialogFragment(
            MainFormDialogFragment.create(
                formKey,
                eventName,
                MainFormDialogFragment.Action(FormResultHandler(oblanor, scope, postMetrics)),
                bitmap,
                DeviceInfo.randomAlphanumeric(10),
                DeviceInfo.randomAlphanumeric(20),
                MainFormDialogFragment.Action(FormClosedHandler(oblanor, postMetrics)),
                oblanor.language,
                formData,
                theme,
                formParameters
            ),
            oblanor.bottomDialogFragmentLauncher,
            activity
        )
    }
}
